#!/usr/bin/env bash
# Called by the pom in generate-sources: $1 = project dir, $2 = target dir. Explodes the AARs that
# copy-dependencies put in target/aars, puts their classes on the class path (test-only AARs in
# test-classes), runs Debian's aapt v1 over src/main/res and each AAR's res/ (cleaned of aapt2-only
# syntax) against framework-res.apk, and writes R for the app, the library and each AAR package.
set -euo pipefail
BASE=$1
OUT=$2
FRAMEWORK=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
EXPL=$OUT/aar-exploded
GEN=$OUT/generated-sources/r
mkdir -p "$EXPL" "$OUT/classes" "$OUT/test-classes"

command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install android-framework-res" >&2; exit 1; }

declare -A IS_MAIN=()
for f in "$OUT"/aars/main/*.aar; do [ -e "$f" ] && IS_MAIN[$(basename "$f" .aar)]=1; done

RES_ARGS=()
LIB_RTXT=()
for f in "$OUT"/aars/all/*.aar; do
  [ -e "$f" ] || continue
  name=$(basename "$f" .aar)
  d=$EXPL/$name
  if [ ! -d "$d" ] || [ "$f" -nt "$d" ]; then
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
  fi
  if [ -n "${IS_MAIN[$name]:-}" ]; then dest=$OUT/classes; else dest=$OUT/test-classes; fi
  for j in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -d "$dest"
  done
  [ -n "${IS_MAIN[$name]:-}" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    r=$OUT/aar-res/$name
    if [ ! -d "$r" ] || [ "$f" -nt "$r" ]; then
      rm -rf "$r"; mkdir -p "$r"; cp -r "$d/res/." "$r/"
      # aapt2's <id name="x"/> and format= on android: attrs, which aapt v1 rejects
      find "$r" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -pi -e '
        s{<id\s+name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
        s{<id\s+name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
        s{(<attr\b[^>]*>)}{ my $t=$1; $t =~ s/\s+format="[^"]*"// if $t =~ /name="android:/; $t }ge;
      '
      # forward references @id/x to ids declared later
      find "$r" -name '*.xml' ! -path '*/values*' -print0 | xargs -0 -r perl -pi -e 's{"\@id/}{"\@+id/}g'
    fi
    RES_ARGS+=(-S "$r")
  fi
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && LIB_RTXT+=("$pkg=$d/R.txt")
  fi
done

rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$BASE/src/main/AndroidManifest.xml" -I "$FRAMEWORK" \
  -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
  -J "$GEN" --extra-packages com.talnetro.kotlinsbalibrary \
  --output-text-symbols "$OUT" -F "$OUT/app.ap_"
# Each AAR package's R holds the symbols of its own R.txt, with the ids of the merged R.txt
for entry in "${LIB_RTXT[@]}"; do
  pkg=${entry%%=*}; rtxt=${entry#*=}
  dir=$GEN/${pkg//.//}; mkdir -p "$dir"
  awk -v pkg="$pkg" '
    FNR==NR { want[$2" "$3]=1; next }
    !(($2" "$3) in want) { next }
    !started { print "package " pkg ";"; print "public final class R {"; started=1 }
    {
      if ($2 != cur) { if (cur != "") print "  }"; print "  public static final class " $2 " {"; cur = $2 }
      if ($1 == "int[]") { v=$0; sub(/^[^{]*[{]/, "", v); sub(/[}].*$/, "", v); print "    public static final int[] " $3 " = {" v "};" }
      else print "    public static final int " $3 " = " $4 ";"
    }
    END { if (started) { if (cur != "") print "  }"; print "}" } }
  ' "$rtxt" "$OUT/R.txt" > "$dir/R.java"
  [ -s "$dir/R.java" ] || rm -f "$dir/R.java"
done
