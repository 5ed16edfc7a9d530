# Run by Maven in generate-sources (see pom.xml).
# 1. Links the source files that the pom's app.sources names into <build dir>/app-src (the one list of built files).
# 2. Unpacks the AARs that maven-dependency-plugin copied to target/aar and puts their classes on the class path.
# 3. Links all resources with Debian's aapt 1 into target/resources.ap_ and one R with final ids for every package
#    that takes R from the app, then copies that R as ButterKnife's R2 (r.aliases).
# 4. Tells Robolectric where the linked resources are.
set -e
shopt -s globstar nullglob
t=$1; shift; src=$t/app-src; gen=$t/generated-sources/r
rm -rf $src $gen; mkdir -p $src $gen $t/classes
cd src/main/java
for p in $1; do
  case "$p" in '!'*) for f in ${p#!}; do rm -f "$src/$f"; done ;;
  *) for f in $p; do mkdir -p "$src/$(dirname "$f")"; ln -sf "$PWD/$f" "$src/$f"; done ;; esac
done
cd ../../..
# vlayout and SmartRefreshLayout (refresh-*) are built on android.support: their classes are relocated to androidx when unpacked (jetifier would do the same).
S=(-S src/main/res); pk=()
for a in $t/aar/*.aar; do
  d=${a%.aar}
  if [ ! -f "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -qo "$a" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && unzip -qqo "$j" -d $t/classes -x 'META-INF/*' 2>/dev/null || true; done
    if [ -d "$d/res" ]; then
      # aapt 1 reads neither <id name=".."/> nor format= on android: attrs, nor @id/ used before its @+id/.
      find "$d/res" -path '*values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]+)"[^>]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="(android:[A-Za-z]+)"#<attr name="\1"#g' {} +
      find "$d/res" -path '*layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    fi
    touch "$d/.done"
  fi
  # idempotent, so build dirs unpacked before this step get it too
  case "$d" in */vlayout-*|*/refresh-*) python3 build/relocate.py $t/classes $(unzip -Z1 "$d/classes.jar" | grep '\.class$') ;; esac
  [ -d "$d/res" ] && S+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pk+=("$p")
done
# the app's own packages that take R from the one link, and ButterKnife's R2
pk+=($2)
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml "${S[@]}" $([ -d src/main/assets ] && echo -A src/main/assets) -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "$(IFS=:; echo "${pk[*]}")" -m -J $gen -F $t/resources.ap_ >$t/aapt.log 2>&1 || { cat $t/aapt.log; exit 1; }
for a in $3; do
  pkg=${a%.*}; name=${a##*.}; dir=$gen/${pkg//.//}; mkdir -p "$dir"
  sed -e "s/^package .*;/package $pkg;/" -e "s/public final class R {/public final class $name {/" $gen/com/galdalix/expert/R.java > "$dir/$name.java"
done
mkdir -p $t/classes/com/android/tools
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$t/resources.ap_" "$PWD/src/main/AndroidManifest.xml" > $t/classes/com/android/tools/test_config.properties
