#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (see pom.xml):
#  1. unpacks every AAR that Maven copied to target/aars/{main,test} and puts its classes.jar
#     and libs/*.jar into target/classes (or target/test-classes);
#  2. rewrites the three constructs of AAR resources that Debian's aapt v1 can't read;
#  3. compiles the app's and the libraries' resources with aapt into target/resources.ap_
#     and writes R.java for the app's packages and every library package;
#  4. tells Robolectric where the resources and the manifest are;
#  5. lists the sources of src/main/java that are built: all but those in excluded-sources.txt.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
cd "$(dirname "$0")/.."
base=$PWD
t=$base/target
mkdir -p "$t/aar" "$t/classes" "$t/test-classes" "$t/generated-sources/r"

unpack() { # $1 = aar dir, $2 = class output
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    name=$(basename "$aar" .aar)
    dir=$t/aar/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -q -o "$aar" -d "$dir"
      for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ ! -f "$jar" ] || unzip -q -o "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
      done
      if [ -d "$dir/res" ]; then
        # <id name="x"/> -> <item type="id" name="x"/>
        grep -rlE '<id [^>]*name=' "$dir/res" | xargs -r sed -i -E 's#<id ([^>]*)name="([^"]*)"([^>]*)/>#<item type="id" name="\2"/>#g' || true
        # format= on android: attributes inside declare-styleable
        grep -rl 'declare-styleable' "$dir/res" | xargs -r sed -i -E -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
          -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' || true
        # forward @id/ references in layouts
        find "$dir/res" -path '*/layout*' -name '*.xml' | xargs -r sed -i -E 's#"@id/#"@+id/#g'
      fi
      touch "$dir/.done"
    fi
  done
}
unpack "$t/aars/main" "$t/classes"
unpack "$t/aars/test" "$t/test-classes"

# Resources: the app's first (highest priority), then each library's.
args=(-S "$base/src/main/res")
packages=(net.solbeno.authorisation net.solbeno.marketing net.solbeno.media.impl net.solbeno.onboarding
  net.solbeno.settings net.solbeno.shortz.ads.impl net.solbeno.shortz.authentication.impl
  net.solbeno.shortz.browse net.solbeno.shortz.episode net.solbeno.shortz.landing
  net.solbeno.shortz.profile net.solbeno.shortz.push net.solbeno.shortz.ranking
  net.solbeno.shortz.search net.solbeno.shortz.ui.model net.solbeno.story net.solbeno.ui.core)
assets=()
for aar in "$t/aars/main"/*.aar; do
  dir=$t/aar/$(basename "$aar" .aar)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
  [ -d "$dir/assets" ] && assets+=("$dir/assets")
  pkg=$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
# One assets folder: the app's, then the libraries' (ThreeTenABP's time-zone data).
rm -rf "$t/assets" && mkdir -p "$t/assets"
for a in "${assets[@]}"; do cp -r "$a"/. "$t/assets/"; done
[ -d "$base/src/main/assets" ] && cp -r "$base/src/main/assets"/. "$t/assets/"
# The manifest as built: the backend stand-in's port can be moved with SHORTZ_BACKEND_PORT (default
# 8480), so that test runs on one machine don't collide.
sed "s#127.0.0.1:8480#127.0.0.1:${SHORTZ_BACKEND_PORT:-8480}#g" "$base/src/main/AndroidManifest.xml" > "$t/AndroidManifest.xml"
extra=$(printf '%s\n' "${packages[@]}" | sort -u | grep -vx 'net.solbeno.shortz' | paste -sd: -)
rm -rf "$t/generated-sources/r" && mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$t/AndroidManifest.xml" -I "$framework" "${args[@]}" -A "$t/assets" \
  -J "$t/generated-sources/r" --extra-packages "$extra" -F "$t/resources.ap_"

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$t/resources.ap_
android_merged_manifest=$t/AndroidManifest.xml
android_custom_package=net.solbeno.shortz
EOF

# Sources: everything in src/main/java but the files that excluded-sources.txt lists
# (a path a line; '#' starts a comment).
sed -e 's/#.*//' -e 's/[[:space:]]*$//' -e '/^$/d' "$base/excluded-sources.txt" | sort -u > "$t/excluded.txt"
(cd "$base" && find src/main/java -name '*.kt' -o -name '*.java') | sort | comm -23 - "$t/excluded.txt" \
  | sed "s#^#$base/#" > "$t/sources-all.txt"
sed -n 's#^src/main/java/##p' "$t/excluded.txt" > "$t/excluded-java.txt"
