#!/bin/bash
# Makes R.java for the app and for every AAR package, and the compiled resources that
# Robolectric loads, with Debian's aapt. Args: project root, extracted AARs, R dir, .ap_ file.
set -euo pipefail
root=$1; aars=$2; rdir=$3; apk=$4
rm -rf "$rdir" && mkdir -p "$rdir"
args=(-S "$root/src/main/res")
pkgs=()
while read -r name pkg; do
  args+=(-S "$aars/$name/res")
  pkgs+=("$pkg")
done < "$aars/packages.txt"
if [ -d "$root/src/main/assets" ]; then args+=(-A "$root/src/main/assets"); fi
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" "${args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$rdir" --extra-packages "$extra" -F "$apk"
