#!/usr/bin/env bash
# Unpacks the AARs and links the app's resources with those of the AARs it uses (Debian's aapt against the framework APK given as $1):
# writes R into every package that the code takes R from (build/r-packages.txt, and each AAR's own package),
# the resource APK that Robolectric reads, and the test_config.properties that points Robolectric at it.
set -euo pipefail
fw=$1
root=$(cd "$(dirname "$0")/.." && pwd)
t=$root/target
res=(-S "$root/src/main/res")
# each AAR: its classes onto the class path (target/classes is on every compile and test class path), its res and manifest aside
python3 - "$t" <<'PY'
import os, sys, zipfile
t = sys.argv[1]
for name in sorted(os.listdir(t + '/aar-files')):
    out = os.path.join(t, 'aars', name[:-4])
    if os.path.isdir(out):
        continue
    with zipfile.ZipFile(os.path.join(t, 'aar-files', name)) as aar:
        for entry in aar.namelist():
            if entry == 'AndroidManifest.xml' or entry.startswith('res/'):
                aar.extract(entry, out)
        if 'classes.jar' in aar.namelist():
            aar.extract('classes.jar', out)
            with zipfile.ZipFile(os.path.join(out, 'classes.jar')) as jar:
                jar.extractall(os.path.join(t, 'classes'))
                # Kotlin finds an AAR's top-level functions through its META-INF/*.kotlin_module; two AARs may use one
                # name (rxbinding 3 and 4): keep a copy of each under the AAR's name too
                for entry in jar.namelist():
                    if entry.startswith('META-INF/') and entry.endswith('.kotlin_module'):
                        with open(os.path.join(t, 'classes', 'META-INF', name[:-4] + '-' + os.path.basename(entry)), 'wb') as f:
                            f.write(jar.read(entry))
                if name.startswith('arouter-api'):
                    # its runtime checks for the support library's Fragment and starts activities through its
                    # ActivityCompat: read them as AndroidX's, as Jetifier does
                    pairs = [(b'android/support/v4/app/Fragment', b'androidx/fragment/app/Fragment'),
                             (b'android/support/v4/app/ActivityCompat', b'androidx/core/app/ActivityCompat')]
                    for entry in jar.namelist():
                        if entry.endswith('.class'):
                            path = os.path.join(t, 'classes', entry)
                            data = open(path, 'rb').read()
                            for old, new in pairs:
                                data = data.replace(b'\x01' + len(old).to_bytes(2, 'big') + old, b'\x01' + len(new).to_bytes(2, 'big') + new)
                            open(path, 'wb').write(data)
# ARouter's processor looks for the support library's Fragment: read it as AndroidX's, as Jetifier does
src = os.path.join(t, 'processors', 'arouter-compiler-1.5.2.jar')
old, new = b'android.support.v4.app.Fragment', b'androidx.fragment.app.Fragment'
with zipfile.ZipFile(src) as jar, zipfile.ZipFile(os.path.join(t, 'processors', 'arouter-compiler-androidx.jar'), 'w') as out:
    for entry in jar.infolist():
        data = jar.read(entry)
        if entry.filename.endswith('.class'):
            data = data.replace(b'\x01' + len(old).to_bytes(2, 'big') + old, b'\x01' + len(new).to_bytes(2, 'big') + new)
        out.writestr(entry, data)
PY
pk=$(grep -v '^#' "$root/build/r-packages.txt" | tr '\n' ':')
for d in "$t"/aars/*; do
  if [ -d "$d/res" ]; then
    # old aapt reads <item type="id"> but not <id> in values
    find "$d/res" -path "*/values*" -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -f "$d/AndroidManifest.xml" ]; then
    pk+=$(grep -oP 'package="\K[^"]+' "$d/AndroidManifest.xml"):
  fi
done
rm -rf "$t/generated-sources/r"
mkdir -p "$t/generated-sources/r" "$t/test-classes/com/android/tools"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" -I "$fw" \
  -m -J "$t/generated-sources/r" --extra-packages "${pk%:}" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/app.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=cn.app.main
PROPS
