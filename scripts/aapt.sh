#!/usr/bin/env bash
# Unpacks each AAR that Maven copied to target/aar-files, puts its classes in target/classes (on every
# compile and test class path), and compiles the app's resources with every unpacked AAR's res/ through Debian's aapt: org.garratra.dict.R,
# each library's R and target/resources.ap_, then writes the test_config.properties Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
gen=target/generated-sources/r
rm -rf "$gen" && mkdir -p "$gen" target/test-classes/com/android/tools
for f in target/aar-files/*.aar; do
  d=target/aars/$(basename "$f" .aar)
  [ -d "$d" ] && [ "$d" -nt "$f" ] && continue
  rm -rf "$d" && mkdir -p "$d" && unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d target/classes -x 'META-INF/MANIFEST.MF'
done
res=() pkgs=()
for d in target/aars/*/; do
  if [ -d "$d/res" ]; then
    # aapt 1 does not know <id name="x"/> in values files
    grep -lZ '<id name=' "$d"/res/values*/*.xml 2>/dev/null | xargs -0r sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' || true
    res+=(-S "$d/res")
  fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
  [ -n "$p" ] && [ -s "$d/R.txt" ] && pkgs+=("$p")
done
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd:)
aapt package -f -m --auto-add-overlay -J "$gen" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  "${assets[@]}" -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F target/resources.ap_
cat > target/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/target/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=org.garratra.dict
PROPS
