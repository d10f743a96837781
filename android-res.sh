#!/usr/bin/env bash
# Run by the pom in target/: unpacks the AARs that maven-dependency-plugin copied to target/aar, puts
# their classes on the class path and makes R for the app and every library package with Debian's aapt.
set -e
cd aar
for f in *.aar; do d=${f%.aar}; rm -rf "$d"; mkdir "$d"; unzip -qo "$f" -d "$d"; done
# aapt 1 reads no <id name="x"/> in values files
find . -path '*/res/values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)" ?/>#<item type="id" name="\1"/>#g' {} +
res=; pkgs=
for d in */; do
  d=${d%/}
  if [ -f "$d/classes.jar" ]; then
    case $d in monitor-*) out=../test-classes ;; *) out=../classes ;; esac
    mkdir -p $out && unzip -qo "$d/classes.jar" -d $out -x 'META-INF/*'
  fi
  [ -d "$d/res" ] && res="$res -S aar/$d/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"
done
cd ..
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r --extra-packages "${pkgs#:}" -F app.ap_
