#!/usr/bin/env bash
# Build step (generate-sources): puts each AAR's classes on the classpath by unpacking them into
# target/classes (test AARs into target/test-classes), then runs Debian's aapt: R.java for
# com.web2native and for the AARs that ship resources, and the resources apk that Robolectric reads.
# Usage: scripts/android.sh <target dir> <appConfig.json to bundle>
set -euo pipefail
target=$1
config=$2
framework=/usr/share/android-framework-res/framework-res.apk
work=$target/android
rm -rf "$work"
mkdir -p "$work/res" "$work/gen" "$work/assets" "$target/classes" "$target/test-classes"

unpack() { # aar, classes dir
  local aar=$1 dir=$2 tmp
  tmp=$(mktemp -d)
  unzip -q -o "$aar" -d "$tmp"
  [ -f "$tmp/classes.jar" ] && unzip -q -o "$tmp/classes.jar" -d "$dir"
  for jar in "$tmp"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$dir"; done
  echo "$tmp"
}

packages=()
resdirs=()
for aar in "$target"/aars/*.aar; do
  tmp=$(unpack "$aar" "$target/classes")
  if [ -s "$tmp/R.txt" ] && [ -d "$tmp/res" ]; then
    name=$(basename "$aar" .aar)
    cp -r "$tmp/res" "$work/res/$name"
    # aapt v1 reads neither <id name=".."/> nor the API 31 attribute android:lStar
    find "$work/res/$name" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]+)"\s*/>#<item name="\1" type="id"/>#g' \
      -e 's#<attr name="android:lStar"\s*/>#<attr name="android_lStar" format="float"/>#g' \
      -e 's#android:lStar#android_lStar#g' {} +
    find "$work/res/$name" -name '*.xml' ! -path '*/values*' -exec sed -i -e 's#android:lStar#app:android_lStar#g' {} +
    resdirs+=(-S "$work/res/$name")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$tmp/AndroidManifest.xml" | head -n 1)")
  fi
  rm -rf "$tmp"
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] && rm -rf "$(unpack "$aar" "$target/test-classes")"
done

cp -r src/main/assets/. "$work/assets/"
cp "$config" "$work/assets/appConfig.json"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${resdirs[@]}" \
  -A "$work/assets" -I "$framework" -J "$work/gen" --extra-packages "$extra" -F "$work/resources.apk"

mkdir -p "$target/test-classes/com/android/tools"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$(realpath "$work/resources.apk")
android_merged_manifest=$(realpath src/main/AndroidManifest.xml)
android_custom_package=com.web2native
PROPS
