#!/usr/bin/env bash
# Puts the AAR dependencies' classes on the class path and makes R and the resources .ap_ with aapt v1.
# Called by Maven (generate-sources) with the target folder as its argument.
set -euo pipefail
T="$1"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && [ -f "$FRAMEWORK" ] || { echo "aapt and android-framework-res are needed: apt-get install aapt android-framework-res" >&2; exit 1; }
mkdir -p "$T/classes" "$T/test-classes" "$T/aar-res" "$T/generated-sources/aapt" "$T/aapt" "$T/generated-test-resources/com/android/tools"

# 1. classes of each AAR; what the last run unzipped is removed first
unzip_classes() { # $1 = folder of AARs, $2 = class output, $3 = record file, $4 = AARs to skip (folder)
  if [ -f "$3" ]; then (cd "$2" && xargs -r rm -f < "$3"); fi
  : > "$3"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    [ -n "${4:-}" ] && [ -e "$4/$(basename "$aar")" ] && continue
    tmp=$(mktemp -d)
    unzip -q -o "$aar" 'classes.jar' 'libs/*.jar' -d "$tmp" 2>/dev/null || true
    for jar in "$tmp"/classes.jar "$tmp"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unzip -Z1 "$jar" | grep -v '/$' >> "$3" || true
      unzip -q -o "$jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
    done
    rm -rf "$tmp"
  done
}
unzip_classes "$T/aar/main" "$T/classes" "$T/aar-classes-main.txt"
unzip_classes "$T/aar/test" "$T/test-classes" "$T/aar-classes-test.txt" "$T/aar/main"

# 2. each AAR's res/ (aapt v1 does not know <id name=.../>) and its package
rm -rf "$T/aar-res"; mkdir -p "$T/aar-res"
RES_ARGS=(); PKGS=()
for aar in "$T"/aar/main/*.aar; do
  name=$(basename "$aar" .aar)
  d="$T/aar-res/$name"; mkdir -p "$d"
  unzip -q -o "$aar" 'res/*' 'AndroidManifest.xml' -d "$d" 2>/dev/null || true
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && PKGS+=("$pkg")
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    find "$d/res" -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    RES_ARGS+=(-S "$d/res")
  fi
done
EXTRA=$(IFS=:; echo "${PKGS[*]}")

# 3. R classes and the .ap_ (the app's res/ first: it wins over a library's)
rm -rf "$T/generated-sources/aapt"; mkdir -p "$T/generated-sources/aapt"
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I "$FRAMEWORK" -J "$T/generated-sources/aapt" --extra-packages "$EXTRA" \
  -F "$T/aapt/resources.ap_"

# 4. where Robolectric finds the app
cat > "$T/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/aapt/resources.ap_
android_custom_package=com.talbeto.aodancientegypt
PROPS
