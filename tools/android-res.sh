#!/usr/bin/env bash
# Turns the AARs that Maven copied into target/android/aar-{main,test}/ into things javac,
# kotlinc and Robolectric can use:
#   1. classes.jar (+ libs/*.jar) of main AARs  -> unpacked into target/classes
#      classes.jar (+ libs/*.jar) of test AARs  -> unpacked into target/test-classes
#   2. res/ of main AARs, made digestible for aapt v1 (sed rewrites below)
#   3. aapt v1: R.java for the app and every library package -> target/generated-sources/r
#               binary resource apk for Robolectric          -> target/android/resources.ap_
set -euo pipefail
cd "${1:-.}"
B=target/android
FW=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
APP_PKG=$(grep -o 'package="[^"]*"' src/main/AndroidManifest.xml | head -1 | cut -d'"' -f2)
command -v aapt >/dev/null && [ -f "$FW" ] || { echo "need: apt-get install -y aapt android-framework-res" >&2; exit 1; }

rm -rf "$B/aar" "$B/aar-t" target/generated-sources/r
mkdir -p "$B/aar" "$B/aar-t" target/classes target/test-classes target/generated-sources/r

unz() { unzip -q -o "$@" || [ $? -eq 11 ]; }   # 11 = nothing matched (empty jar)
unpack() { # aar, unpack-dir, classes-dir
  local d="$2/$(basename "$1" .aar)"; mkdir -p "$d"; unz "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unz "$d/classes.jar" -d "$3"
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unz "$j" -d "$3"; done
  return 0
}
shopt -s nullglob
for f in "$B"/aar-main/*.aar; do unpack "$f" "$B/aar" target/classes; done
for f in "$B"/aar-test/*.aar; do unpack "$f" "$B/aar-t" target/test-classes; done

# aapt v1 (Android 10) rejects some things aapt2 accepts; rewrite them without changing meaning.
find "$B/aar" -path '*/res/values*' -name '*.xml' -exec sed -i -E \
  -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
  -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
  -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
  -e 's#<dimen name="([^"]+)">([0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
find "$B/aar" \( -path '*/res/layout*' -o -path '*/res/xml*' -o -path '*/res/menu*' \) -name '*.xml' \
  -exec sed -i 's#"@id/#"@+id/#g' {} +
# -v31+ resources name framework symbols that API 29's framework-res.apk lacks: drop them.
find "$B/aar" -type d -path '*/res/*' -regex '.*-v\(3[1-9]\|[4-9][0-9]\)\(-.*\)?$' -prune -exec rm -rf {} +

RES=(-S src/main/res); PKGS=()
for d in "$B"/aar/*; do
  [ -d "$d/res" ] && RES+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then PKGS+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | grep -vx "$APP_PKG" | sort -u | paste -sd: -)
ASSETS=(); [ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -I "$FW" "${RES[@]}" "${ASSETS[@]}" \
  -J target/generated-sources/r ${EXTRA:+--extra-packages "$EXTRA"} \
  -F "$B/resources.ap_"
echo "android-res: $(ls "$B"/aar | wc -l) main AARs, $(ls "$B"/aar-t | wc -l) test AARs, R for $APP_PKG + ${#PKGS[@]} library packages"
