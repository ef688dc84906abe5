#!/usr/bin/env bash
# Run by Maven in generate-sources (see pom.xml).
# Puts the classes of the served AARs on the class path (test-only AARs on the test class path) and makes R
# for the app and for each AAR package with resources, with Debian's aapt; writes target/identify.ap_,
# the resource package that Robolectric loads.
set -euo pipefail
t=target
rm -rf "$t/aar/x" "$t/generated-sources/r"
mkdir -p "$t/aar/x" "$t/generated-sources/r" "$t/classes" "$t/test-classes"
res=()
pkgs=()
for aar in "$t"/aar/main/*.aar "$t"/aar/test/*.aar; do
  name=$(basename "$aar" .aar)
  out="$t/classes"
  case "$aar" in
    */test/*) [ -f "$t/aar/main/$name.aar" ] && continue; out="$t/test-classes" ;;
  esac
  case "$name" in
    refresh-layout-kernel-*)
      mvn -B -q -f build/jetifier-pom.xml dependency:build-classpath -Dmdep.outputFile="$PWD/$t/jetifier.cp"
      java -cp "$(cat "$t/jetifier.cp")" build/Jetify.java "$aar" "$t/aar/x/$name.aar"; aar="$t/aar/x/$name.aar" ;;
  esac
  d="$t/aar/x/$name"
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$out"
  done
  if [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then
    # Debian's aapt (v1) reads neither aapt2's <id name=".."/> nor API 31's android:lStar.
    find "$d/res" -name '*.xml' -path '*values*' -exec sed -i \
      -e 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr name="android:lStar"/>#<attr name="android_lStar" format="float"/>#g' {} +
    res+=(-S "$d/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -J "$t/generated-sources/r" -F "$t/identify.ap_"
