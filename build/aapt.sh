#!/bin/bash
# unpack aar classes and link resources
set -e
cd "$(dirname "$0")/.."
mkdir -p target/classes target/generated-sources/r
res=() pkgs=()
for f in target/aar/*.aar; do d=${f%.aar}; mkdir -p "$d"; (cd "$d" && unzip -qo "../$(basename "$f")"); done
# aapt 1 knows <item type="id"> only
sed -i 's/"@id\//"@+id\//g' target/aar/*/res/layout*/*.xml 2>/dev/null || true
sed -i 's/<attr format="[^"]*" name="android:/<attr name="android:/g' target/aar/*/res/values/values.xml
sed -i 's/<id name="\([^"]*\)"[[:space:]]*\/>/<item type="id" name="\1"\/>/g' target/aar/*/res/values*/*.xml 2>/dev/null || true
# legacy support-library AARs (android.support.*, pulled in by arouter-api) first, so that
# AndroidX copies of the few classes both ship (android.support.v4.os.ResultReceiver ...) win
legacy=() modern=()
for d in target/aar/*/; do
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$p" in android.support.*|android.arch.*) legacy+=("$d");; *) modern+=("$d");; esac
done
for d in "${legacy[@]}" "${modern[@]}"; do
  [ -f "$d/classes.jar" ] && (cd target/classes && unzip -qo "../../$d/classes.jar" )
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  case "$p" in
    # their attrs clash with AndroidX's under aapt 1 ("already defined with incompatible format"):
    # link no legacy res, but still generate their R classes from the merged table
    android.support.*) [ -d "$d/res" ] && pkgs+=("$p") ;;
    *) [ -d "$d/res" ] && res+=(-S "$d/res") && [ -n "$p" ] && pkgs+=("$p") ;;
  esac
done
# the project's own packages whose code uses an R of theirs
pkgs+=($(grep -rhoE '(^import |[^a-zA-Z0-9_.])[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R([^a-zA-Z0-9_$]|$)' target/src | grep -oE '[a-z][a-z0-9_]*(\.[a-z][a-z0-9_]*)+\.R' | sed 's/\.R$//' | grep -v '^android$' | sort -u))
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --non-constant-id -J target/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F target/resources.ap_
mkdir -p target/test-classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/target/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > target/test-classes/com/android/tools/test_config.properties
