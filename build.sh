#!/bin/bash
# Run by Maven (generate-sources): unpacks the aars that the dependency plugin copied into
# target/aars, puts their classes on the classpath, patches what Debian's aapt (API 29) rejects,
# and makes R and the resource package that Robolectric reads.
set -e
cd target
rm -rf aar generated-sources/r && mkdir -p aar classes test-classes/com/android/tools generated-sources/r
res= pkgs=com.galdelin.apps.learn.hindi
for f in aars/*; do
  [ ${f##*.} = jar ] && (cd classes && jar xf ../$f) && continue
  n=$(basename ${f%.*}) && mkdir aar/$n && (cd aar/$n && jar xf ../../$f)
  for j in aar/$n/classes.jar aar/$n/libs/*.jar; do [ -f $j ] && (cd classes && jar xf ../$j); done
  [ -s aar/$n/R.txt ] && pkgs=$pkgs:$(grep -o 'package="[^"]*"' aar/$n/AndroidManifest.xml | cut -d'"' -f2)
  case $n in support-*|recyclerview-v7*|monitor-*) ;; *) [ -d aar/$n/res ] && res="$res -S aar/$n/res";; esac
done
rm -rf aar/*/res/*-v[3-9][0-9]
find aar/*/res -path '*/values*/*.xml' | xargs sed -i -e 's/<id name="\([^"]*\)" *\/>/<item type="id" name="\1"\/>/g' \
  -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
  -e 's/<dimen name="\([^"]*\)">\([0-9.]*%\)<\/dimen>/<item type="dimen" format="fraction" name="\1">\2<\/item>/g'
find aar/*/res -path '*/layout*/*.xml' | xargs sed -i 's/"@id\//"@+id\//g'
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml -S ../src/main/res $res \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages $pkgs
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.galdelin.apps.learn.hindi\n' \
  $PWD/resources.ap_ $(dirname $PWD)/src/main/AndroidManifest.xml > test-classes/com/android/tools/test_config.properties
