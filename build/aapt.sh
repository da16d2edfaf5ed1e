#!/usr/bin/env bash
# Unpacks the AARs that Maven copied, links the app's and the libraries' resources with Debian's
# aapt (making R.java and resources.ap_), and writes Robolectric's test_config.properties.
# Usage: aapt.sh <build dir> <framework-res.apk>
set -euo pipefail
T=$1; FRAMEWORK=$2
BASE=$(cd "$(dirname "$0")/.." && pwd)
rm -rf "$T/aar" "$T/aar-classes" "$T/generated-sources/aapt"
mkdir -p "$T/aar" "$T/aar-classes" "$T/generated-sources/aapt" "$T/robolectric-config/com/android/tools"
res_args=(); pkgs=()
for a in "$T"/aars/*/*.aar; do
  n=$(basename "$a" .aar); d="$T/aar/$n"
  mkdir -p "$d"; unzip -q -o "$a" -d "$d"
  [[ -f $d/classes.jar ]] && unzip -q -o "$d/classes.jar" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [[ -f $j ]] && unzip -q -o "$j" -d "$T/aar-classes" -x 'META-INF/*' 2>/dev/null || true; done
  if [[ -d $d/res ]] && [[ -n $(ls -A "$d/res") ]]; then
    rm -rf "$d"/res/*-v3[1-9] "$d"/res/*-v3[1-9]-* 
    find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
      -e 's#<attr format="[^"]*"\s+(name="android:[^"]*")#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+)%</dimen>#<item name="\1" type="fraction">\2%</item>#g'
    for f in $(grep -rhoE '<item name="[^"]*" type="fraction">' "$d/res" | sed -E 's/<item name="([^"]*)".*/\1/'); do
      grep -rl "@dimen/$f\b" "$d/res" | xargs -r sed -i "s#@dimen/$f\b#@fraction/$f#g"
    done
    find "$d/res" -path '*/layout*' -name '*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    res_args+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M "$BASE/src/main/AndroidManifest.xml" -S "$BASE/src/main/res" \
  "${res_args[@]}" --extra-packages "$extra" -I "$FRAMEWORK" \
  -J "$T/generated-sources/aapt" -F "$T/resources.ap_"
cat > "$T/robolectric-config/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.cz.GalaxytvTV
PROPS
