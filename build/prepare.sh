#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that maven-dependency-plugin copied (classes
# onto the class paths, res/ kept), merges their resources with the app's through Debian's aapt
# (v1) against framework-res.apk, writes the R classes and the resource package, and tells
# Robolectric where the manifest and that package are.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
fw=/usr/share/android-framework-res/framework-res.apk
rm -rf "$t/aar" "$t/generated-sources/r"
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # unpack AAR-FILE CLASSES-DIR: prints the AAR's folder
  local d="$t/aar/$(basename "$1" .aar)"
  unzip -qo "$1" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$2" -x 'META-INF/*' 2>/dev/null || true
  for j in "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$2" -x 'META-INF/*' 2>/dev/null || true; done
  echo "$d"
}

res=(-S src/main/res)
pkgs=com.yx.tongjun.base:com.yx.tongjun.mine:com.yx.tongjun.addressbook:com.yx.tongjun.util:com.yx.tongjun.widgets
for aar in "$t"/aars/*.aar; do
  d=$(unpack "$aar" "$t/classes")
  if [ -d "$d/res" ]; then
    # aapt v1 reads neither <id name=".."/> nor the android:lStar attr of API 31.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i -E \
      -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"\s*\/>/d' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then
    pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)"
  fi
done
for aar in "$t"/test-aars/*.aar; do [ -f "$aar" ] && unpack "$aar" "$t/test-classes" > /dev/null; done

aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" \
  -I "$fw" -J "$t/generated-sources/r" -F "$t/resources.ap_" --extra-packages "$pkgs"

# Dropping android:lStar removed its styleable index, which androidx.core reads on API 31+.
find "$t/generated-sources/r" -name R.java -exec sed -i -E \
  's/^(\s*)public static( final)? int ColorStateListItem_lStar\s*=\s*(.*);/&\n\1public static\2 int ColorStateListItem_android_lStar = \3;/' {} +

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.yx.tongjun
PROPS
