#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (target/aar-test for tests), puts their classes on the
# class paths, and makes R.java and target/resources.ap_ with Debian's aapt in one call.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target; res=(); pkgs=()
for kind in aar aar-test; do
  out=$t/classes; [ $kind = aar-test ] && out=$t/test-classes
  mkdir -p $out
  for f in $t/$kind/*.aar; do
    [ -e "$f" ] || continue
    d=$t/unpacked/$(basename "$f" .aar); rm -rf "$d"; mkdir -p "$d"
    (cd "$d" && jar xf "$OLDPWD/$f")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -e "$j" ] && (cd $out && jar xf "$OLDPWD/$j"); done
    [ $kind = aar ] || continue
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    if [ -d "$d/res" ]; then
      find "$d/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name="\([^"]*\)"\/>/<item type="id" name="\1"\/>/g' {} +
      res+=(-S "$d/res")
    fi
  done
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S src/main/res "${res[@]}" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -J $t/generated-sources/r -F $t/resources.ap_
