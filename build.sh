#!/bin/sh -e
# Builds the app in target/ and runs its test under Robolectric.
mkdir -p target/gen && cd target
{ echo '<project><modelVersion>4.0.0</modelVersion><groupId>p</groupId><artifactId>p</artifactId><version>1</version><dependencies>'
printf '<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>\n' \
  androidx.appcompat appcompat 1.4.2 aar \
  androidx.coordinatorlayout coordinatorlayout 1.2.0 aar \
  androidx.webkit webkit 1.4.0 aar \
  org.apache.cordova framework 10.1.1 aar \
  org.robolectric android-all 14-robolectric-10818077 jar \
  org.robolectric robolectric 4.18.1 jar \
  junit junit 4.13.2 jar
echo '</dependencies></project>'; } >pom.xml
mvn -q dependency:copy-dependencies -DoutputDirectory=.
npm i -s --prefix . @capacitor/android@4.8.2
c=node_modules/@capacitor/android/capacitor/src/main
for a in *.aar; do rm -rf ${a%.aar}; unzip -q $a -d ${a%.aar}; done
sed -i 's/<id name=/<item type="id" name=/' */res/values/values.xml
p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml $c/AndroidManifest.xml | paste -sd:)
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -I android-all-*.jar \
  -S ../src/main/res -S $c/res $(for r in */res; do echo -S $r; done) \
  -A ../src/main/assets -A $c/assets -J gen --extra-packages $p -F app.apk
rm -rf gen/melvavik
cp=$(echo *.jar */classes.jar | tr ' ' :)
javac -d classes -cp $cp $(find ../src gen $c/java -name '*.java')
java -cp classes:../src/test/resources:$cp org.junit.runner.JUnitCore melvavik.ddaascompanion.app.MainActivityTest
