#!/usr/bin/env bash
# Run by Maven (antrun, generate-sources): builds the Android resources with Debian's aapt v1.
# Unpacks each library AAR copied to target/aar, rewrites its res for aapt v1, packages
# target/resources.ap_ for Robolectric, and puts the libraries' classes and R classes into
# target/classes. The app's own R and androidx.fragment's R are the committed ones.
set -euo pipefail
cd "$(dirname "$0")/.."
gen=target/generated-sources/aapt
rm -rf target/libs "$gen"
mkdir -p target/libs "$gen" target/classes
res=()
for aar in target/aar/*.aar; do
    lib=target/libs/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$lib"
    if [ -f "$lib/classes.jar" ]; then
        unzip -qo "$lib/classes.jar" -d target/classes
    fi
    if [ -f "$lib/res/values/values.xml" ]; then
        sed -i -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
            -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' "$lib/res/values/values.xml"
    fi
    if [ -d "$lib/res" ]; then
        find "$lib/res" -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
        res+=(-S "$lib/res")
    fi
done
packages=(androidx.appcompat androidx.appcompat.resources androidx.cardview androidx.constraintlayout.widget
    androidx.coordinatorlayout androidx.core androidx.lifecycle.runtime androidx.lifecycle.viewmodel
    androidx.recyclerview androidx.savedstate androidx.transition androidx.viewpager2
    com.google.android.material com.google.android.gms.common)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_ -J "$gen" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d target/classes $(for p in "${packages[@]}"; do echo "$gen/${p//.//}/R.java"; done)
