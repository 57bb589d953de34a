#!/usr/bin/env bash
# Build step run by the pom (antrun, generate-sources): unpacks the served AARs, makes R.java and
# the resource APK with aapt, and copies the sources that are built (src/main/java less the pom's
# list of files not yet built) into target/src-main.
# Arguments: <basedir> <target dir> <gen dir> <built sources dir> <framework-res.apk> <not-built list>
#            [<stand-in packages whose R the code names, ':'-joined>]
set -euo pipefail
base=$1 target=$2 gen=$3 built=$4 fwres=$5 notbuilt=$6 stubpackages=${7:-}

# 1. AARs: main ones into target/classes, Robolectric's own (test scope only) into test-classes.
rm -rf "$target/aar" "$target/runtime-classes" && mkdir -p "$target/aar" "$target/classes" "$target/test-classes"
aardir() { # <aar>: its own folder under target/aar (two AARs may share a file name)
    local rel=${1#"$target"/aars*/}
    echo "$target/aar/${rel//\//_}"
}
jar_into() { # <jar> <classes dir>; an empty jar (22 bytes, as bugly's classes.jar) is passed over
    if [ "$(stat -c %s "$1")" -gt 22 ]; then unzip -qo "$1" -d "$2"; fi
}
unpack() { # <aar> <classes dir>
    local dir jar
    dir=$(aardir "$1")
    mkdir -p "$dir" && unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then jar_into "$dir/classes.jar" "$2"; fi
    for jar in "$dir"/libs/*.jar; do
        if [ -f "$jar" ]; then jar_into "$jar" "$2"; fi
    done
}
packages=com.drarodor.androidbaselibrary${stubpackages:+:$stubpackages}
resdirs=()
# the stand-ins' own resources, if any, come after the app's
if [ -d "$base/stubs/res" ]; then resdirs+=(-S "$base/stubs/res"); fi
mkdir -p "$target/runtime-classes"
while IFS= read -r aar; do
    # androidx's Fragment, seen by Kotlin, would make the synthetic view imports bind to it instead
    # of the support library's Fragment: its classes are for the tests' run time only.
    if [[ $aar == "$target/aars/androidx/fragment/"* ]]; then
        unpack "$aar" "$target/runtime-classes"
        continue
    fi
    unpack "$aar" "$target/classes"
    dir=$(aardir "$aar")
    # androidx (only under utilcode) brings classes alone: its res clash with the support library's
    if [ -s "$dir/R.txt" ] && [ -d "$dir/res" ] && [[ $aar != "$target/aars/androidx/"* ]]; then
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
        resdirs+=(-S "$dir/res")
    fi
done < <(find "$target/aars" -name '*.aar' | sort)
if [ -d "$target/aars-test" ]; then
    while IFS= read -r aar; do
        rel=${aar#"$target/aars-test/"}
        if [ ! -f "$target/aars/$rel" ]; then unpack "$aar" "$target/test-classes"; fi
    done < <(find "$target/aars-test" -name '*.aar' | sort)
fi

# 2. R.java for the app, the base library and each AAR package; the APK that Robolectric reads.
rm -rf "$gen" && mkdir -p "$gen"
assets=()
if [ -d "$base/src/main/assets" ]; then assets=(-A "$base/src/main/assets"); fi
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fwres" \
    -J "$gen" -F "$target/resources.ap_" "${assets[@]}" --extra-packages "$packages" \
    -S "$base/src/main/res" "${resdirs[@]}"

# 3. The sources that are built: src/main/java less the list (Ant patterns: ** any folders, * within one).
rm -rf "$built" && mkdir -p "$built"
regexes=()
set -f
for p in $notbuilt; do
    r=$(printf '%s' "$p" | sed -e 's/[.+^$()|]/\\&/g' -e 's/\*\*/@@/g' -e 's/\*/[^\/]*/g' -e 's/@@/.*/g')
    regexes+=("^$r\$")
done
set +f
cd "$base/src/main/java"
find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's|^\./||' | sort | while IFS= read -r f; do
    for r in "${regexes[@]}"; do
        if [[ $f =~ $r ]]; then continue 2; fi
    done
    mkdir -p "$built/$(dirname "$f")" && cp "$f" "$built/$f"
done
