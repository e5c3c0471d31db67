#!/usr/bin/env python3
"""Puts the AndroidX and other AAR libraries to work for a plain Maven build.

Maven copies the AARs (target/aar/runtime: what the app ships with; target/aar/test: those plus
the test-only ones). This script unpacks each AAR's classes.jar and libs/*.jar into target/classes
(or target/test-classes for the test-only ones), compiles the app's res/ together with every
AAR's res/ with Debian's aapt into target/resources.ap_, writes the libraries' R classes into the
generated sources (the app keeps its committed R.java), and tells Robolectric where the manifest
and the compiled resources are.
"""
import os, re, shutil, subprocess, sys, zipfile

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(root, "target")
gen = os.path.join(target, "generated-sources", "aapt")
framework = "/usr/share/android-framework-res/framework-res.apk"
manifest = os.path.join(root, "src", "main", "AndroidManifest.xml")


def aars(scope):
    folder = os.path.join(target, "aar", scope)
    return sorted(os.path.join(folder, f) for f in os.listdir(folder) if f.endswith(".aar"))


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        if entry.endswith(".class"):
                            jar.extract(entry, out)


def fix_values(text):
    """Mechanical fixes for values files written for aapt2, which Debian's aapt (API 29) needs."""
    text = re.sub(r"<id\s+name=(\"[^\"]*\")\s*/>", r'<item type="id" name=\1/>', text)

    def styleable(m):
        return re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]*")|(<attr\s+name="android:[^"]*")\s+format="[^"]*"',
                      lambda a: "<attr " + a.group(1) if a.group(1) else a.group(2), m.group(0))

    text = re.sub(r"<declare-styleable.*?</declare-styleable>", styleable, text, flags=re.S)
    text = text.replace('name="android:lStar"', 'name="android_lStar"')
    if "android_lStar" in text and '<attr format="float" name="android_lStar"' not in text:
        text = text.replace("<resources>", '<resources>\n    <attr format="float" name="android_lStar"/>', 1)
    return text


def unpack_res(aar, out):
    """Returns the AAR's manifest package when it has resources."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        package = re.search(r'package="([^"]+)"', z.read("AndroidManifest.xml").decode()).group(1)
        if not names:
            return None
        for name in names:
            path = os.path.join(out, name)
            os.makedirs(os.path.dirname(path), exist_ok=True)
            data = z.read(name)
            if name.startswith("res/values") and name.endswith(".xml"):
                data = fix_values(data.decode("utf-8")).encode("utf-8")
            with open(path, "wb") as f:
                f.write(data)
        return package


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    runtime = aars("runtime")
    runtime_names = {os.path.basename(a) for a in runtime}
    for aar in runtime:
        unpack_classes(aar, classes)
    for aar in aars("test"):
        if os.path.basename(aar) not in runtime_names:
            unpack_classes(aar, test_classes)

    res_dirs, packages = [os.path.join(root, "src", "main", "res")], []
    for aar in runtime:
        out = os.path.join(target, "aar-res", os.path.basename(aar)[:-4])
        shutil.rmtree(out, ignore_errors=True)
        package = unpack_res(aar, out)
        if package:
            res_dirs.append(os.path.join(out, "res"))
            packages.append(package)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(target, "resources.ap_")
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest]
    for d in res_dirs:
        command += ["-S", d]
    command += ["-A", os.path.join(root, "src", "main", "assets"), "-I", framework, "-F", apk,
                "-J", gen, "--extra-packages", ":".join(sorted(set(packages)))]
    result = subprocess.run(command)
    if result.returncode != 0:
        sys.exit(result.returncode)
    # The app's own R is the committed src/main/java/com/lantavel/template/R.java.
    os.remove(os.path.join(gen, "com", "lantavel", "template", "R.java"))

    config = os.path.join(test_classes, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.lantavel.template\n"
                % (manifest, apk))


main()
