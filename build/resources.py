#!/usr/bin/env python3
"""Build step (run by Maven): AAR classes onto the class path, aapt v1 over the app's and the AARs' resources,
R classes for the app and each library package, and the resources package + config that Robolectric reads.
Usage: resources.py <project dir> <android.app package>"""
import glob, os, re, shutil, subprocess, sys, zipfile

root, app_pkg = sys.argv[1], sys.argv[2]
target = os.path.join(root, 'target')
classes, work = os.path.join(target, 'classes'), os.path.join(target, 'res-work')
gen = os.path.join(target, 'generated-sources', 'r')
test_classes = os.path.join(target, 'test-classes')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
LSTAR = '0x01010647'  # android.R.attr.lStar (API 31), missing from the API 29 framework-res that aapt links against

shutil.rmtree(work, ignore_errors=True)
shutil.rmtree(gen, ignore_errors=True)
os.makedirs(classes, exist_ok=True)


def unzip_jar(data_zip, name):
    with data_zip.open(name) as f, zipfile.ZipFile(f) as jar:
        for entry in jar.namelist():
            if entry.endswith('/') or entry.upper() == 'META-INF/MANIFEST.MF':
                continue
            out = os.path.join(classes, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as o:
                o.write(jar.read(entry))


libs = []  # (package, res dir, has R.txt symbols)
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    name = os.path.basename(aar)[:-4]
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        for n in names:
            if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar')):
                unzip_jar(z, n)
        pkg = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml')).group(1).decode()
        res = os.path.join(work, 'aar', name)
        for n in names:
            if n.startswith('res/') and not n.endswith('/'):
                z.extract(n, res)
            elif n.startswith('assets/') and not n.endswith('/'):
                z.extract(n, work)  # every AAR's assets into one folder (e.g. libphonenumber's metadata)
        symbols = 'R.txt' in names and z.read('R.txt').strip() != b''
        if symbols:
            with open(os.path.join(work, 'aar', name + '.R.txt'), 'wb') as o:
                o.write(z.read('R.txt'))
        libs.append((pkg, os.path.join(res, 'res'), os.path.join(work, 'aar', name + '.R.txt') if symbols else None))

# The app's own resources, copied so that navigation graphs can become xml resources (aapt v1 lacks the type).
app_res = os.path.join(work, 'app-res')
shutil.copytree(os.path.join(root, 'src', 'main', 'res'), app_res)
graphs = []
nav = os.path.join(app_res, 'navigation')
if os.path.isdir(nav):
    os.makedirs(os.path.join(app_res, 'xml'), exist_ok=True)
    for g in os.listdir(nav):
        graphs.append(g[:-4])
        shutil.move(os.path.join(nav, g), os.path.join(app_res, 'xml', g))
    os.rmdir(nav)

macros = {}
res_dirs = [app_res] + [r for _, r, _ in libs if os.path.isdir(r)]
for r in res_dirs:
    for d in list(os.listdir(r)):
        m = re.search(r'-v(\d+)', d)
        if m and int(m.group(1)) >= 31:
            shutil.rmtree(os.path.join(r, d))
    for f in glob.glob(os.path.join(r, 'values*', '*.xml')):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
            macros[m.group(1)] = m.group(2).strip()
for r in res_dirs:
    for f in glob.glob(os.path.join(r, '*', '*.xml')):
        text = src = open(f, encoding='utf-8').read()
        text = text.replace('@navigation/', '@xml/')
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', '', text)
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        text = re.sub(r'<attr format="[^"]*" (name="android:\w+")', r'<attr \1', text)
        text = re.sub(r'(<attr name="android:\w+") format="[^"]*"', r'\1', text)
        text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', text)
        text = re.sub(r'\s*<attr name="android:lStar"\s*/>', '', text)
        if '/values' not in f.replace(os.sep, '/'):
            text = re.sub(r'(?<![+\w])@id/', '@+id/', text)
        if text != src:
            open(f, 'w', encoding='utf-8').write(text)

out = os.path.join(target, 'resources')
os.makedirs(out, exist_ok=True)
manifest = os.path.join(root, 'src', 'main', 'AndroidManifest.xml')
cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors', '-M', manifest,
       '-I', FRAMEWORK, '-J', work, '--output-text-symbols', work, '-F', os.path.join(out, 'resources.ap_')]
for r in res_dirs:
    cmd += ['-S', r]
if os.path.isdir(os.path.join(work, 'assets')):
    cmd += ['-A', os.path.join(work, 'assets')]
subprocess.run(cmd, check=True)

# R.txt lines: "<int|int[]> <type> <name> <value>"
symbols = {}
for line in open(os.path.join(work, 'R.txt')):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    symbols[(typ, name)] = (kind, value)
if ('styleable', 'ColorStateListItem') in symbols:
    kind, value = symbols[('styleable', 'ColorStateListItem')]
    ids = [v.strip() for v in value.strip('{} ').split(',') if v.strip()]
    ordered = sorted(ids + [LSTAR], key=lambda v: int(v, 16))
    symbols[('styleable', 'ColorStateListItem')] = (kind, '{ ' + ', '.join(ordered) + ' }')
    for (typ, name), (k, v) in list(symbols.items()):
        if typ == 'styleable' and name.startswith('ColorStateListItem_'):
            symbols[(typ, name)] = (k, str(ordered.index(ids[int(v)])))
    symbols[('styleable', 'ColorStateListItem_android_lStar')] = ('int', str(ordered.index(LSTAR)))
for g in graphs:
    symbols[('navigation', g)] = symbols[('xml', g)]


def write_r(pkg, keys):
    by_type = {}
    for typ, name in keys:
        if (typ, name) in symbols:
            by_type.setdefault(typ, []).append(name)
    lines = ['package %s;' % pkg, '', 'public final class R {']
    for typ in sorted(by_type):
        lines.append('  public static final class %s {' % typ)
        for name in by_type[typ]:
            kind, value = symbols[(typ, name)]
            if kind == 'int[]':
                lines.append('    public static final int[] %s = %s;' % (name, value))
            else:
                lines.append('    public static final int %s = %s;' % (name, value))
        lines.append('  }')
    lines.append('}')
    d = os.path.join(gen, *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    open(os.path.join(d, 'R.java'), 'w').write('\n'.join(lines) + '\n')


write_r(app_pkg, list(symbols))
lib_keys = {}
for pkg, _, rtxt in libs:
    if rtxt and pkg != app_pkg:
        for line in open(rtxt):
            parts = line.split(' ', 3)
            if len(parts) == 4:
                lib_keys.setdefault(pkg, []).append((parts[1], parts[2]))
        if pkg == 'androidx.core':
            lib_keys[pkg].append(('styleable', 'ColorStateListItem_android_lStar'))
for pkg, keys in lib_keys.items():
    write_r(pkg, list(dict.fromkeys(keys)))

cfg = os.path.join(test_classes, 'com', 'android', 'tools')
os.makedirs(cfg, exist_ok=True)
with open(os.path.join(cfg, 'test_config.properties'), 'w') as f:
    f.write('android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n' % (
        manifest, os.path.join(out, 'resources.ap_'), app_pkg))
