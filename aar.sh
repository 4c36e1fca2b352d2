#!/usr/bin/env bash
# Maven puts no AAR on a class path. This unpacks each AAR that the pom copied to target/aar: its
# classes into target/aar-classes (for Kotlin) and target/classes (for javac and the tests), its res/
# to aapt, which makes R for the app and every library, and the resource APK that Robolectric reads
# (test_config.properties).
set -euo pipefail
cd "$(dirname "$0")/target"
mkdir -p classes aar-classes generated-sources/r
res=(-S ../src/main/res)
pkgs=()
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d aar-classes
  if [ -d "$dir/res" ]; then
    # aapt rejects <id name="x"/> in some libraries' values
    find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
    res+=(-S "$dir/res")
  fi
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
cp -r aar-classes/. classes/
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J generated-sources/r -F resources.ap_ \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")"
