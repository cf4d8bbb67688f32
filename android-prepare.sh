#!/bin/bash
# Unpacks the copied AARs (classes into target/classes) and runs aapt to make R and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")"
mkdir -p target/classes target/generated-sources/r
for aar in target/aar/*.aar; do
    dir="${aar%.aar}"
    if [ ! -d "$dir" ]; then
        unzip -q -o "$aar" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -x "META-INF/*" -d target/classes > /dev/null
    fi
done
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -S src/main/res \
    -S target/aar/com.android.support.appcompat-v7-28.0.0/res \
    -S target/aar/com.android.support.support-compat-28.0.0/res \
    -S target/aar/com.android.support.coordinatorlayout-28.0.0/res \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages com.just.agentweb:android.support.v7.appcompat:android.support.compat:android.support.coreui:android.support.coreutils:android.support.fragment:android.support.graphics.drawable:android.support.customview:android.support.v7.viewpager:android.support.coordinatorlayout:android.support.drawerlayout:android.support.slidingpanelayout:android.support.swiperefreshlayout:android.support.asynclayoutinflater:android.support.loader \
    -J target/generated-sources/r -F target/resources.ap_
