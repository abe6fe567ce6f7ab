#!/usr/bin/env bash
# Run by pom.xml after Ivy: puts the libraries' classes into target/classes and makes R and the
# resources apk with Debian's aapt (framework-res is API 29, hence the two edits of the AARs' values).
set -e
cd target
rm -rf aar classes && mkdir -p aar classes r
for f in lib/*.jar; do unzip -qo "$f" -d classes; done
for f in lib/*.aar; do
  d=aar/$(basename "$f" .aar)
  unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d classes
  [ -d "$d/res" ] && res+=" -S $d/res"
  pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)
done
rm -rf classes/module-info.class classes/META-INF/versions
find aar -name 'values*.xml' -exec sed -i '/"android:lStar"/d; s/<id name=/<item type="id" name=/g' {} +
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "${pkgs#:}" -F paypaldemo.ap_ -J r
javac -nowarn -d classes $(find r -name R.java)
