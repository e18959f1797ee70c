#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, puts their classes into the output directory, links the
# app's resources with theirs (aapt2), writes every library's R class and tells Robolectric where
# the linked package, manifest and assets are.
# Usage: link-resources.sh AAR_DIR TARGET_DIR
set -euo pipefail
aars=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
# Debian's framework-res.apk is API 29, and androidx core needs API 31 attributes (android:lStar),
# so the framework resources come from Robolectric's android-all 14, which aapt2 reads.
framework=$target/framework/android-all.jar
work=$target/aapt
rm -rf "$work" "$target/generated-sources/r"
mkdir -p "$work/flat" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"

packages=()
flats=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$work/lib/$name
  mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d "$target/classes"; fi
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/flat/$name.zip"
    flats+=(-R "$work/flat/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

aapt2 compile --dir "$base/src/main/res" -o "$work/flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -o "$target/app.ap_" -I "$framework" \
  --manifest "$base/src/main/AndroidManifest.xml" -A "$base/src/main/assets" \
  --auto-add-overlay --no-version-vectors --extra-packages "$extra" \
  --java "$target/generated-sources/r" "${flats[@]}" -R "$work/flat/app.zip"
# The app's own R is the kept src/main/java/com/braralix/rcleaner/R.java.
rm -f "$target/generated-sources/r/com/braralix/rcleaner/R.java"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=com.braralix.rcleaner
EOF
