#!/bin/bash
# Puts the AARs' classes on the class path and has Debian's aapt (v1) make R and the resource apk.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FW=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/aar-res $T/generated-sources/r $T/classes/com/android/tools

res_args=()
packages=()
unpack() { # aar, classes dir
  local aar=$1 out=$2 name
  name=$(basename "$aar" .aar)
  local dir=$T/aar-res/$name
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" 'classes.jar' 'res/*' 'AndroidManifest.xml' -d "$dir" 2>/dev/null || true
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$out" || true
    if [ -d "$dir/res" ]; then
      # aapt v1 knows no API 30+ qualifiers, no lStar, no <id name=".."/> shorthand
      find "$dir/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?' -exec rm -rf {} +
      find "$dir/res" -name '*.xml' -exec sed -i -e '/android:lStar/d' -e 's|<id name="\([^"]*\)"\s*/>|<item name="\1" type="id"/>|g' {} +
    fi
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_args+=(-S "$dir/res"); fi
  local pkg
  pkg=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$pkg" ] && packages+=("$pkg")
  return 0
}
for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
for aar in $T/aars/test/*.aar; do
  [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
done

extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx com.nortador.premium | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I $FW -J $T/generated-sources/r --extra-packages "$extra" -F $T/resources.ap_

base=$(pwd)
cat > $T/classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$base/$T/resources.ap_
android_custom_package=com.nortador.premium
PROPS
