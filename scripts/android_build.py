#!/usr/bin/env python3
"""Build step run by Maven at generate-sources (see pom.xml).

Puts each AAR's classes into target/classes, compiles the app's res with the AARs' res as
overlays through aapt into target/resources.ap_ and R classes, pins the ids that the hand-kept
R.java files give, and leaves out the generated R of those packages.
Usage: android_build.py <project dir> <target dir>
"""
import glob, os, re, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
KEPT_R = ["src/main/java/com/elvazo/phonecloud/R.java",
          "src/main/java/androidx/lifecycle/viewmodel/savedstate/R.java"]

base, target = sys.argv[1], sys.argv[2]
classes, work = os.path.join(target, "classes"), os.path.join(target, "aar-res")
gen = os.path.join(target, "generated-sources", "r")
os.makedirs(classes, exist_ok=True)
os.makedirs(gen, exist_ok=True)

dump = subprocess.run(["aapt", "d", "--values", "resources", FRAMEWORK], capture_output=True, text=True).stdout
known = set(re.findall(r"android:attr/(\w+)", dump))


def filter_xml(text):
    """Makes AAR res readable by aapt v1 against the API 29 framework."""
    text = re.sub(r"<id name=", '<item type="id" name=', text)
    text = re.sub(r'<attr name="android:(\w+)"\s*/>',
                  lambda m: m.group(0) if m.group(1) in known else '<attr name="android_%s" format="reference|string|color|dimension|float|integer|boolean"/>' % m.group(1), text)
    text = re.sub(r'<item name="android:(\w+)"[^>]*?(/>|>.*?</item>)',
                  lambda m: m.group(0) if m.group(1) in known else "", text, flags=re.S)
    return re.sub(r'\sandroid:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else "", text)


overlays, packages = [], []
for aar in sorted(glob.glob(os.path.join(target, "aars", "*.aar"))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                path = os.path.join(work, name, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                with open(path, "wb") as f:
                    f.write(z.read(entry))
                with zipfile.ZipFile(path) as jar:
                    jar.extractall(classes, [n for n in jar.namelist() if not n.startswith("META-INF/")])
            elif entry.startswith("res/") and not entry.endswith("/"):
                path = os.path.join(work, name, entry)
                os.makedirs(os.path.dirname(path), exist_ok=True)
                data = z.read(entry)
                if entry.endswith(".xml"):
                    data = filter_xml(data.decode("utf-8")).encode("utf-8")
                with open(path, "wb") as f:
                    f.write(data)
            elif entry == "AndroidManifest.xml":
                packages += re.findall(r'package="([\w.]+)"', z.read(entry).decode("utf-8"))
    if os.path.isdir(os.path.join(work, name, "res")):
        overlays += ["-S", os.path.join(work, name, "res")]

# Pins every id of the hand-kept R classes: <public> entries made from their decimals.
pinned = os.path.join(target, "pinned-res", "values")
os.makedirs(pinned, exist_ok=True)
with open(os.path.join(pinned, "public.xml"), "w") as out:
    out.write("<resources>\n")
    for kept in KEPT_R:
        text = open(os.path.join(base, kept), encoding="utf-8").read()
        for block in re.finditer(r"class (\w+) \{(.*?)\n    \}", text, re.S):
            for field, value in re.findall(r"int (\w+) = (\d+);", block.group(2)):
                if block.group(1) == "style":  # the theme's res name has a dot: Theme.PhoneCloud
                    field = field.replace("Theme_", "Theme.")
                out.write('  <public type="%s" name="%s" id="0x%08x"/>\n' % (block.group(1), field, int(value)))
    out.write("</resources>\n")

subprocess.run(["aapt", "package", "-f", "-m", "--auto-add-overlay", "--max-res-version", "29",
                "-M", os.path.join(base, "src/main/AndroidManifest.xml"),
                "-S", os.path.join(base, "src/main/res"), "-S", os.path.dirname(pinned), *overlays,
                "-I", FRAMEWORK, "-J", gen, "-F", os.path.join(target, "resources.ap_"),
                "--extra-packages", ":".join(sorted(set(packages)))], check=True)
for kept in KEPT_R:
    generated = os.path.join(gen, kept.split("java/", 1)[1])
    if os.path.exists(generated):
        os.remove(generated)
