#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks every AAR that Maven resolved (target/aars-*.txt): its classes onto target/classes (test-only
   AARs onto target/test-classes; both kept apart in target/aar-*classes too), its res and assets for aapt.
2. Lays out target/build-sources: links to every file of src/main/java and stubs/ except those named in
   excluded-sources.txt, so kotlinc and javac compile the same set.
3. Runs Debian's aapt once: the app's R (dk.meldenia.coopplus) and the resource apk Robolectric reads, then an
   R class for every other package whose R the code names and for every library, all sharing one id table.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.abspath(sys.argv[1] if __name__ == '__main__' and len(sys.argv) > 1 else '.')
TARGET = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
STUBS = os.path.join(ROOT, 'stubs')
SOURCE_ROOTS = [JAVA, STUBS]
RES = os.path.join(ROOT, 'src', 'main', 'res')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'dk.meldenia.coopplus'
# kotlinc's flags, shared by tools/kotlinc.py and tools/join_build.py: android-all marks view lookups as
# nullable, which an SDK build does not; API 2.0 keeps toLowerCase/toUpperCase a warning, as the code was written.
KOTLINC_FLAGS = ['-jvm-target', '17', '-no-stdlib', '-no-reflect', '-nowarn', '-api-version', '2.0',
                 '-Xnullability-annotations=@android.annotation:warn']


def kotlinc_command(out, classpath, sources, argfile, extra=()):
    """The command running kotlinc-embeddable (target/kotlinc, copied by Maven) with the Parcelize plugin."""
    tools = os.path.join(TARGET, 'kotlinc')
    jars = sorted(os.path.join(tools, j) for j in os.listdir(tools))
    parcelize = next(j for j in jars if 'parcelize' in os.path.basename(j))
    args = ['-d', out, '-classpath', os.pathsep.join(classpath)] + KOTLINC_FLAGS + list(extra) + ['-Xplugin=' + parcelize] + sources
    with open(argfile, 'w') as f:
        f.write('\n'.join('"%s"' % a.replace('\\', '\\\\') for a in args))
    return ['java', '-Xmx10g', '-Xss8m', '-cp', os.pathsep.join(j for j in jars if j != parcelize),
            'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '@' + argfile]


def read_paths(name):
    path = os.path.join(TARGET, name)
    if not os.path.exists(path):
        return []
    return [p for p in open(path).read().strip().split(os.pathsep) if p]


def unpack_jar(data, dest):
    with zipfile.ZipFile(data) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry == 'module-info.class' or entry.endswith('/module-info.class'):
                continue
            if entry.startswith('META-INF/') and not entry.endswith('.kotlin_module'):
                continue
            out = os.path.join(dest, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(jar.read(entry))


def fix_res(res_dir):
    """aapt1 cannot read some newer AAR resource forms; rewrite them in the unpacked copy."""
    for folder, _, names in os.walk(res_dir):
        for name in names:
            if not name.endswith('.xml'):
                continue
            path = os.path.join(folder, name)
            text = open(path, encoding='utf-8').read()
            fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
            fixed = re.sub(r'<attr format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', fixed)
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', fixed)
            if os.path.basename(folder).startswith('layout'):
                fixed = fixed.replace('"@id/', '"@+id/')
            if fixed != text:
                open(path, 'w', encoding='utf-8').write(fixed)


def unpack_aars(copy=True):
    main = read_paths('aars-main.txt')
    test = [p for p in read_paths('aars-test.txt') if p not in main]
    res_dirs, asset_dirs, packages = [], [], []
    for aar, dest in [(p, 'aar-classes') for p in main] + [(p, 'aar-test-classes') for p in test]:
        name = os.path.basename(aar)[:-len('.aar')]
        out = os.path.join(TARGET, 'aars', name)
        stamp = os.path.join(out, '.unpacked')
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(aar) as z:
                z.extractall(out)
            classes = os.path.join(TARGET, dest)
            if os.path.exists(os.path.join(out, 'classes.jar')):
                unpack_jar(os.path.join(out, 'classes.jar'), classes)
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                for lib in sorted(os.listdir(libs)):
                    if lib.endswith('.jar'):
                        unpack_jar(os.path.join(libs, lib), classes)
            if os.path.isdir(os.path.join(out, 'res')):
                fix_res(os.path.join(out, 'res'))
            open(stamp, 'w').close()
        if dest != 'aar-classes':
            continue
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
        if os.path.isdir(os.path.join(out, 'assets')):
            asset_dirs.append(os.path.join(out, 'assets'))
        manifest = os.path.join(out, 'AndroidManifest.xml')
        if os.path.exists(manifest):
            found = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if found:
                packages.append(found.group(1))
    for unpacked, dest in [('aar-classes', 'classes'), ('aar-test-classes', 'test-classes')]:
        if copy and os.path.isdir(os.path.join(TARGET, unpacked)):
            shutil.copytree(os.path.join(TARGET, unpacked), os.path.join(TARGET, dest), dirs_exist_ok=True)
    return res_dirs, asset_dirs, packages


def excluded():
    path = os.path.join(ROOT, 'excluded-sources.txt')
    if not os.path.exists(path):
        return set()
    names = set()
    for line in open(path, encoding='utf-8'):
        line = line.split('#', 1)[0].strip()
        if line:
            names.add(os.path.normpath(line))
    return names


def lay_out_sources():
    skip = excluded()
    skip_dirs = tuple(d.rstrip('/') + '/' for d in skip if os.path.isdir(os.path.join(ROOT, d)))
    out = os.path.join(TARGET, 'build-sources')
    shutil.rmtree(out, ignore_errors=True)
    kept = 0
    for root in SOURCE_ROOTS:
        for folder, _, names in os.walk(root):
            for name in names:
                if not name.endswith(('.java', '.kt')):
                    continue
                src = os.path.join(folder, name)
                rel = os.path.relpath(src, ROOT)
                if rel in skip or rel.startswith(skip_dirs):
                    continue
                dest = os.path.join(out, os.path.relpath(src, root))
                os.makedirs(os.path.dirname(dest), exist_ok=True)
                os.symlink(src, dest)
                kept += 1
    print(f'prepare_build: {kept} source files in the build, {len(skip)} entries in excluded-sources.txt')


def r_packages():
    """Every package whose R class the code names: imports, qualified uses and same-package uses."""
    found = set()
    for folder, _, names in os.walk(JAVA):
        for name in names:
            if not name.endswith(('.java', '.kt')):
                continue
            text = open(os.path.join(folder, name), encoding='utf-8', errors='replace').read()
            found.update(re.findall(r'\bimport\s+([a-z][\w.]*)\.R\b', text))
            found.update(re.findall(r'\b((?:[a-z]\w*\.)+[a-z]\w*)\.R\.[a-z]', text))
            own = re.search(r'^\s*package\s+([\w.]+)', text, re.M)
            if own and re.search(r'(?<![\w.])R\.[a-z]', text):
                found.add(own.group(1))
    return {p for p in found if not p.startswith('android')}


def run_aapt(res_dirs, asset_dirs, packages, gen=os.path.join(TARGET, 'generated-sources', 'r'), write_config=True):
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    assets = os.path.join(os.path.dirname(gen), 'merged-assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for src in asset_dirs + [os.path.join(ROOT, 'src', 'main', 'assets')]:
        if os.path.isdir(src):
            shutil.copytree(src, assets, dirs_exist_ok=True)
    apk = os.path.join(TARGET if write_config else os.path.dirname(gen), 'resources.ap_')
    # aapt1 knows no res/navigation: the graphs go in as xml resources, and R.navigation names their ids.
    res = os.path.join(os.path.dirname(gen), 'res')
    shutil.rmtree(res, ignore_errors=True)
    os.makedirs(res)
    graphs = []
    for folder in sorted(os.listdir(RES)):
        if folder == 'navigation' or folder == 'xml':
            shutil.copytree(os.path.join(RES, folder), os.path.join(res, 'xml'), dirs_exist_ok=True)
            if folder == 'navigation':
                graphs = sorted(os.listdir(os.path.join(RES, folder)))
                # aapt2 takes ids a graph names before it declares them; aapt1 wants "@+id/" there.
                for graph in graphs:
                    path = os.path.join(res, 'xml', graph)
                    text = open(path, encoding='utf-8').read()
                    open(path, 'w', encoding='utf-8').write(text.replace('"@id/', '"@+id/'))
        else:
            os.symlink(os.path.join(RES, folder), os.path.join(res, folder))
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-I', FRAMEWORK, '-S', res]
    for lib_res in res_dirs:
        cmd += ['-S', lib_res]
    cmd += ['-A', assets, '-J', gen, '-F', apk]
    subprocess.run(cmd, check=True)

    app_r = os.path.join(gen, *APP_PACKAGE.split('.'), 'R.java')
    text = open(app_r, encoding='utf-8').read()
    # Non-final nested classes, so every other package's R can share the app's id table by extending them.
    text = text.replace('public static final class ', 'public static class ')
    if graphs:
        xml = re.search(r'public static class xml \{(.*?)\n    \}', text, re.S).group(1)
        ids = ''.join(f'\n        public static final int {n}={v};' for n, v in
                      re.findall(r'public static final int (\w+)=(0x[0-9a-f]+);', xml)
                      if n + '.xml' in graphs)
        text = text.rstrip()[:-1] + f'    public static class navigation {{{ids}\n    }}\n}}\n'
    open(app_r, 'w', encoding='utf-8').write(text)
    types = re.findall(r'public static class (\w+) \{', text)
    for package in sorted((set(packages) | r_packages()) - {APP_PACKAGE}):
        body = ''.join(f'    public static final class {t} extends {APP_PACKAGE}.R.{t} {{}}\n' for t in types)
        out = os.path.join(gen, *package.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w', encoding='utf-8') as f:
            f.write(f'/* Made by tools/prepare_build.py: shares the ids of {APP_PACKAGE}.R. */\n'
                    f'package {package};\n\npublic final class R {{\n{body}}}\n')

    if not write_config:
        return
    config = os.path.join(TARGET, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={MANIFEST}\nandroid_resource_apk={apk}\n'
                f'android_custom_package={APP_PACKAGE}\n')


def main():
    res_dirs, asset_dirs, packages = unpack_aars()
    lay_out_sources()
    run_aapt(res_dirs, asset_dirs, packages)


if __name__ == '__main__':
    main()
