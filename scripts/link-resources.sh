#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aars: their classes go into
# target/classes (so javac and surefire see them), their res/ is compiled with Debian's aapt2 and
# linked with src/main/res into target/app.ap_, which also writes R.java for the app and every AAR.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=$base/target
aapt2=/usr/lib/android-sdk/build-tools/debian/aapt2
framework=/usr/share/android-framework-res/framework-res.apk
rm -rf "$target/aar" "$target/flat" "$target/generated-sources/r"
mkdir -p "$target/aar" "$target/flat" "$target/generated-sources/r" "$target/classes" "$target/test-classes/com/android/tools"
packages=()
flats=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar/$name
  unzip -q -o "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$target/classes"; fi
  done
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # android:lStar (API 31) is unknown to the API 29 framework resources that Debian ships.
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|' {} +
    "$aapt2" compile --dir "$dir/res" -o "$target/flat/$name.zip"
    flats+=(-R "$target/flat/$name.zip")
  fi
done
rm -rf "$target/classes/META-INF"
"$aapt2" compile --dir "$base/src/main/res" -o "$target/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
"$aapt2" link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" --auto-add-overlay \
  --custom-package com.syrerio.window11launcher --extra-packages "$extra" \
  --java "$target/generated-sources/r" -o "$target/app.ap_" "${flats[@]}" -R "$target/flat/app.zip"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.syrerio.window11launcher
PROPS
