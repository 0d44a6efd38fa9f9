#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class path and runs Debian's aapt to make R and the
# resource APK that Robolectric loads (see shared/BUILD.md).
# Arguments: project base dir, build dir (target).
set -euo pipefail
base="$1"; target="$2"
mkdir -p "$target/aar" "$target/classes" "$target/generated-sources/r" "$target/test-classes/com/android/tools"
res_args=(); packages=()
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      # unzip exits 11 when a jar has no META-INF to leave out.
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*' || [ $? -eq 11 ]; }
    done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    if [ -n "$pkg" ] && [ ! -f "$base/src/main/java/$(echo "$pkg" | tr . /)/R.java" ]; then
      packages+=("$pkg")
    fi
  fi
done
# The first commit's own com.luck.picture.lib classes (the video recorder page) read the app's
# resources through an R of their package.
packages+=(com.luck.picture.lib)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
  -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_custom_package=com.pridelia
PROPS
