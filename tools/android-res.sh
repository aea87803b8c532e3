#!/usr/bin/env bash
# Android resources for the Maven build: unzips the AARs, runs Debian's aapt over the app's and the AARs'
# resources, writes the R classes, the kotlinc class path and Robolectric's test_config.properties.
# Usage: android-res.sh BASEDIR TARGET APP_PACKAGE
set -euo pipefail
base=$1; target=$2; pkg=$3
exploded=$target/aar/exploded
mkdir -p "$exploded" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

unpack() { # zip dir
  mkdir -p "$2"
  if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (cd "$2" && jar xf "$1"); fi
}

# dagger-android-support 2.21 and AppAuth 0.7.1 are built on the old support library: map them to AndroidX with Jetifier.
for aar in "$target"/aar/main/com.google.dagger.dagger-android-support-*.aar "$target"/aar/main/net.openid.appauth-*.aar; do
  [ -f "$aar" ] || continue
  case "$aar" in *-jetified.aar) continue;; esac
  out=${aar%.aar}-jetified.aar
  [ -f "$out" ] || java -cp "$target/jetifier/*:$target/kotlinc/*" "$base/tools/Jetify.java" "$aar" "$out" 2>/dev/null
  rm -f "$aar"
done

classpath=$(cat "$target/compile.classpath")
libres=()
for scope in main test; do
  for aar in "$target"/aar/$scope/*.aar; do
    name=$(basename "$aar" .aar)
    [ "$scope" = test ] && { [ -f "$target/aar/main/$name.aar" ] || [ -f "$target/aar/main/$name-jetified.aar" ]; } && continue
    dir=$exploded/$name
    [ -d "$dir" ] || unpack "$aar" "$dir"
    dest=$target/classes; [ "$scope" = test ] && dest=$target/test-classes
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] || continue
      unpack "$jar" "$dest"
      [ "$scope" = main ] && classpath=$classpath:$jar
    done
    if [ "$scope" = main ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      libres+=("$(wc -l < "$dir/R.txt") $dir")
    fi
  done
done
rm -rf "$target/classes/META-INF"
printf -- '-classpath\n%s\n' "$classpath" > "$target/kotlinc-classpath.args"

# Stage the app's resources: aapt1 knows no res/navigation (it becomes res/xml, with an R.navigation alias)
# and no forward @id/ reference (rewritten to @+id/).
staged=$target/res-staged
rm -rf "$staged"; mkdir -p "$staged"
cp -r "$base/src/main/res/." "$staged/"
for nav in "$staged"/navigation*; do
  [ -d "$nav" ] || continue
  xml=$staged/xml${nav##*/navigation}; mkdir -p "$xml"; mv "$nav"/* "$xml"/; rmdir "$nav"
done
find "$staged" -name '*.xml' -exec sed -i -e 's/"@navigation\//"@xml\//g' -e 's/"@id\//"@+id\//g' {} +

args=(-S "$staged")
while read -r _ dir; do args+=(-S "$dir/res"); done < <(printf '%s\n' "${libres[@]}" | sort -rn)
assets=()
[ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rdir=$target/generated-sources/r
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" "${args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --custom-package "$pkg" \
  --output-text-symbols "$target" -J "$rdir" -F "$target/resources.ap_"

# R.navigation: the same ids as the staged R.xml entries.
appr=$rdir/${pkg//.//}/R.java
navs=$(find "$base/src/main/res" -path '*/navigation*/*.xml' -exec basename {} .xml \; | sort -u)
if [ -n "$navs" ]; then
  body=$(for n in $navs; do printf '    public static final int %s = xml.%s;\n' "$n" "$n"; done)
  sed -i '$d' "$appr"
  printf '  public static final class navigation {\n%s\n  }\n}\n' "$body" >> "$appr"
fi

# The library R classes, and the R of the project's other resource packages (the app's own symbols).
librtxt=()
while read -r _ dir; do
  lpkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n1)
  librtxt+=("$dir/R.txt")
  [ "$lpkg" = "$pkg" ] && continue
  mkdir -p "$rdir/${lpkg//.//}"
  awk -v pkg="$lpkg" -v mode=lib -f "$base/tools/rtxt2java.awk" "$target/R.txt" "$dir/R.txt" > "$rdir/${lpkg//.//}/R.java"
done < <(printf '%s\n' "${libres[@]}")
for own in com.symetia.android.myt.views com.symetia.android.myt.services com.quatato com.evdedex.infra.messaging \
    com.evdedex.infra.messaging_ui com.evdedex.infra.ui com.evdedex.lp_monitoring_sdk; do
  mkdir -p "$rdir/${own//.//}"
  awk -v pkg="$own" -v mode=own -v last="$target/R.txt" -f "$base/tools/rtxt2java.awk" "${librtxt[@]}" "$target/R.txt" \
    > "$rdir/${own//.//}/R.java"
done

# Robolectric finds the merged resources through this file on the test class path.
conf=$target/generated-test-resources/robolectric/com/android/tools
mkdir -p "$conf"
cat > "$conf/test_config.properties" <<EOT
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_merged_assets=$base/src/main/assets
android_custom_package=$pkg
EOT
printf -- '-cp\n%s:%s\n' "$classpath" "$target/classes" > "$target/javac-classpath.args"
