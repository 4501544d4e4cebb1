#!/usr/bin/env bash
# Puts the classes of every AAR dependency on the class path (target/classes) and makes R.java for the
# app's packages and each AAR's package with Debian's aapt (one id set), plus the resource apk Robolectric reads.
set -euo pipefail
target=$1
root=$(cd "$(dirname "$0")/.." && pwd)
framework=/usr/share/android-framework-res/framework-res.apk
app_packages=com.liandianyueche.driver:com.didi.sdk.business.orderselector:com.didi.sdk.business.modesettings:com.didi.sdk.foundation.permission:com.didi.sdk.tools.widgets:com.didi.one.unifylogin.login:god.safety.didi.com.frame:com.didichuxing.dfbasesdk

mkdir -p "$target/classes" "$target/aar-x" "$target/generated-sources/r" "$target/android"
res_args=(-S "$root/src/main/res")
packages=$app_packages
for aar in "$target"/aar/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aar-x/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  rm -rf "$target/classes/module-info.class" "$target/classes/META-INF/versions"
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt v1 reads neither aapt2's <id/> form, nor format= on redeclared android: attrs, nor android:lStar.
    find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
      -e 's#<attr[[:space:]]+format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g' \
      -e '/android:lStar/d' {} +
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages=$packages:$pkg
  fi
done
aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/android/resources.ap_" --extra-packages "$packages"
