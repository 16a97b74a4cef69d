#!/usr/bin/env bash
# Build step (generate-sources): unpacks the AARs that maven-dependency-plugin copied to
# target/aar, runs aapt v1 over the app's and the libraries' resources, and writes R for the app
# and for each library package, plus the config file Robolectric reads.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
t=$base/target
fw=/usr/share/android-framework-res/framework-res.apk
lib=$t/aar-x
rm -rf "$lib" "$t/generated-sources/r" "$t/ids"
mkdir -p "$lib" "$t/classes" "$t/test-classes" "$t/generated-sources/r" "$t/ids/values"

resdirs=()
for aar in "$t"/aar/*/*.aar; do
  scope=$(basename "$(dirname "$aar")")
  d=$lib/$(basename "$aar" .aar)
  mkdir -p "$d"
  unzip -qo "$aar" -d "$d"
  out=$t/classes
  [ "$scope" = test ] && out=$t/test-classes
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -d "$d/res" ] && [ "$scope" != test ]; then
    # aapt v1 knows neither API 30+ folders nor some newer value forms.
    find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\)' -exec rm -rf {} +
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( */)?>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g' -e 's#<attr format="[^"]*" (name="android:)#<attr \1#g' \
      -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g' {} +
    resdirs+=(-S "$d/res")
  fi
done

# aapt v1 knows an id only once declared: every library R.txt id and every @+id/ of the app.
{
  echo '<resources>'
  { cat "$lib"/*/R.txt 2>/dev/null | awk '$2 == "id" {print $3}' || true
    { grep -rhoE '@\+id/[A-Za-z0-9_]+' "$base/src/main/res" || true; } | cut -d/ -f2
    sed -n 's/.*type="id" name="\([^"]*\)".*/\1/p' "$base/src/main/res/values/public.xml"; } | sort -u |
    sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$t/ids/values/ids.xml"

aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${resdirs[@]}" -S "$t/ids" \
  -J "$t/generated-sources/r" -F "$t/resources.ap_"

app=$t/generated-sources/r/com/ttop/app/apex/R.java
for m in "$lib"/*/AndroidManifest.xml; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$m" | head -1)
  [ -n "$pkg" ] && [ "$pkg" != com.ttop.app.apex ] || continue
  dir=$t/generated-sources/r/${pkg//.//}
  [ -f "$dir/R.java" ] && continue
  mkdir -p "$dir"
  sed "s/^package com\.ttop\.app\.apex;/package $pkg;/" "$app" > "$dir/R.java"
done

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.ttop.app.apex
EOF
