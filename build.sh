#!/bin/bash
# Builds the app with aapt2 and javac, then runs its Robolectric test.
set -e
npm ci
T=target C=node_modules/@capacitor/android/capacitor/src/main
mvn -q dependency:copy-dependencies -DoutputDirectory=$T/deps
mkdir -p $T/res
for a in $T/deps/*.aar $C; do
  d=$a; [ -d $a ] || { d=${a%.aar}; unzip -qo $a -d $d; unzip -qo $d/classes.jar -d $T/classes; }
  [ ! -d $d/res ] || { f=$T/res/${d##*/}.zip; R="$R -R $f"; aapt2 compile --dir $d/res -o $f; }
  P=$P:$(grep -o 'package="[^"]*' $d/AndroidManifest.xml | cut -c10-)
done
aapt2 link -I $T/deps/android-all-*.jar --manifest src/main/AndroidManifest.xml $R --auto-add-overlay -A $C/assets -A src/main/assets --java $T/gen --custom-package com.getcapacitor.android --extra-packages ${P:1} -o $T/app.apk
javac -d $T/out -cp "$T/classes:$T/deps/*" $(find $C/java $T/gen src/main/java src/test/java -name '*.java')
java -cp "$T/out:$T/classes:$T/deps/*:src/test/resources" org.junit.runner.JUnitCore com.jalmelin.app.MainActivityTest
