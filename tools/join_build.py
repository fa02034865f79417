#!/usr/bin/env python3
"""Developer tool: finds the files of src/main/java that compile now and rewrites excluded-sources.txt.

Lines of excluded-sources.txt with a reason (`path  # reason`) are left out for good and stay as they are.
Every other file of src/main/java and stubs/ is tried: kotlinc, then javac, each round leaving out the files that report errors, until a
round is clean. The files still failing are written back without a reason (not compiling yet).
Run from the project root after `mvn -q generate-sources`: python3 tools/join_build.py
To see the errors of some files as they would compile with the files now in the build, without touching the
list: python3 tools/join_build.py --check [--work DIR] PATH... (files or folders under src/main/java or stubs/).
Quicker, after edits since a commit whose list was computed: python3 tools/join_build.py --since COMMIT keeps the
list's waiting files waiting, except the ones changed since COMMIT, and tries the rest as a full run does.
"""
import os
import re
import shutil
import subprocess
import sys

sys.path.insert(0, os.path.dirname(os.path.abspath(__file__)))
import prepare_build  # noqa: E402

ROOT = os.path.abspath('.')
TARGET = os.path.join(ROOT, 'target')
JAVA = os.path.join(ROOT, 'src', 'main', 'java')
ROOTS = [JAVA, os.path.join(ROOT, 'stubs')]
LIST = os.path.join(ROOT, 'excluded-sources.txt')
WORK = os.path.join(TARGET, 'join')
if '--work' in sys.argv:
    WORK = os.path.abspath(sys.argv[sys.argv.index('--work') + 1])
SRC = os.path.join(WORK, 'src')
R_SOURCES = os.path.join(TARGET, 'generated-sources', 'r')
ERROR = re.compile(r'^(\S+\.(?:kt|java)):\d+(?::\d+)?: error:|While analysing (\S+\.kt):', re.M)


def jars(name):
    return [p for p in open(os.path.join(TARGET, name)).read().strip().split(os.pathsep) if p]


def read_list():
    kept, pending = [], set()
    for line in open(LIST, encoding='utf-8'):
        if not line.strip():
            continue
        if '#' in line:
            kept.append(line.rstrip('\n'))
        else:
            pending.add(line.strip())
    return kept, pending


def source_root(rel):
    return next(r for r in ROOTS if os.path.join(ROOT, rel).startswith(r + os.sep))


def all_sources():
    found = []
    for root in ROOTS:
        for folder, _, names in os.walk(root):
            for name in names:
                if name.endswith(('.java', '.kt')):
                    found.append(os.path.relpath(os.path.join(folder, name), ROOT))
    return sorted(found)


def lay_out(files):
    shutil.rmtree(SRC, ignore_errors=True)
    for rel in files:
        dest = os.path.join(SRC, os.path.relpath(os.path.join(ROOT, rel), source_root(rel)))
        os.makedirs(os.path.dirname(dest), exist_ok=True)
        os.symlink(os.path.join(ROOT, rel), dest)


def failing(output, files):
    by_link = {os.path.relpath(os.path.join(ROOT, f), source_root(f)): f for f in files}
    bad, foreign = set(), set()
    for found in ERROR.findall(output):
        path = found[0] or found[1]
        path = os.path.abspath(path)
        if path.startswith(SRC + os.sep):
            bad.add(by_link[os.path.relpath(path, SRC)])
        elif any(path.startswith(r + os.sep) for r in ROOTS):
            bad.add(os.path.relpath(path, ROOT))
        else:
            foreign.add(path)
    return bad, foreign


def run(cmd):
    result = subprocess.run(cmd, capture_output=True, text=True)
    return result.returncode, result.stdout + result.stderr


def kotlinc(files, out):
    cp = [os.path.join(TARGET, 'aar-classes')] + jars('classpath-main.txt')
    sources = [d for d in [SRC, R_SOURCES] if os.path.isdir(d)]
    return run(prepare_build.kotlinc_command(out, cp, sources, os.path.join(WORK, 'kotlinc.args')))


def javac(out, kotlin_out):
    sources = []
    for base in [SRC, R_SOURCES]:
        for folder, _, names in os.walk(base, followlinks=True):
            sources += [os.path.join(folder, n) for n in names if n.endswith('.java')]
    cp = [kotlin_out, os.path.join(TARGET, 'aar-classes')] + jars('classpath-main.txt')
    argfile = os.path.join(WORK, 'javac.args')
    with open(argfile, 'w') as f:
        f.write('\n'.join(['-d', out, '-cp', os.pathsep.join(cp), '--release', '17', '-nowarn', '-proc:none',
                           '-encoding', 'UTF-8', '-Xmaxerrs', '100000'] + sources))
    return run(['javac', '-J-Xmx8g', '@' + argfile])


def check(paths):
    kept, pending = read_list()
    left_out = {line.split('#', 1)[0].strip() for line in kept} | pending
    wanted = [os.path.relpath(os.path.abspath(p), ROOT) for p in paths]
    mine = [f for f in all_sources() if any(f == w or f.startswith(w.rstrip('/') + '/') for w in wanted)]
    files = sorted(set(f for f in all_sources() if f not in left_out
                       and not any(f.startswith(d.rstrip('/') + '/') for d in left_out)) | set(mine))
    os.makedirs(WORK, exist_ok=True)
    global R_SOURCES
    R_SOURCES = os.path.join(WORK, 'r')
    prepare_build.run_aapt(*prepare_build.unpack_aars(copy=False), gen=R_SOURCES, write_config=False)
    lay_out(files)
    kotlin_out = os.path.join(WORK, 'kotlin-classes')
    shutil.rmtree(kotlin_out, ignore_errors=True)
    code, output = kotlinc(files, kotlin_out)
    if code == 0:
        java_out = os.path.join(WORK, 'java-classes')
        shutil.rmtree(java_out, ignore_errors=True)
        code, output = javac(java_out, kotlin_out)
    link = re.compile(r'(?:' + re.escape(SRC) + '|' + re.escape(os.path.relpath(SRC, ROOT)) + r')/(\S+?\.(?:kt|java))')
    print(link.sub(lambda m: os.path.relpath(os.path.realpath(os.path.join(SRC, m.group(1))), ROOT), output))
    bad, foreign = failing(output, files)
    print(f'check: {len(mine)} files asked for; {len(bad & set(mine))} of them fail, {len(bad - set(mine))} others fail'
          + (f', errors outside src/main/java in {len(foreign)} files' if foreign else '')
          + ('' if code == 0 or bad else '; the compiler failed without file errors'))


def main():
    if any(a.startswith('-') and a not in ('--check', '--work', '--since') for a in sys.argv[1:]) or \
            (len(sys.argv) > 1 and '--check' not in sys.argv and '--since' not in sys.argv):
        sys.exit(__doc__)
    if '--check' in sys.argv:
        args = sys.argv[sys.argv.index('--check') + 1:]
        if '--work' in args:
            i = args.index('--work')
            del args[i:i + 2]
        return check(args)
    kept, waiting = read_list()
    left_out = {line.split('#', 1)[0].strip() for line in kept}
    files = [f for f in all_sources() if f not in left_out and not any(f.startswith(d.rstrip('/') + '/') for d in left_out)]
    os.makedirs(WORK, exist_ok=True)
    pending = set()
    if '--since' in sys.argv:
        since = sys.argv[sys.argv.index('--since') + 1]
        changed = set(subprocess.run(['git', 'diff', '--name-only', since], capture_output=True, text=True,
                                     check=True).stdout.split())
        pending = (waiting - changed) & set(files)
    while True:
        trying = [f for f in files if f not in pending]
        lay_out(trying)
        kotlin_out = os.path.join(WORK, 'kotlin-classes')
        shutil.rmtree(kotlin_out, ignore_errors=True)
        code, output = kotlinc(trying, kotlin_out)
        bad, foreign = failing(output, trying)
        if code != 0 and not bad:
            print(output[-5000:])
            sys.exit('kotlinc failed outside src/main/java' if foreign else 'kotlinc failed without file errors')
        if bad:
            print(f'kotlinc: {len(bad)} files fail; {len(trying) - len(bad)} left', flush=True)
            pending |= bad
            continue
        java_out = os.path.join(WORK, 'java-classes')
        shutil.rmtree(java_out, ignore_errors=True)
        code, output = javac(java_out, kotlin_out)
        bad, foreign = failing(output, trying)
        if foreign:
            print('\n'.join(l for l in output.splitlines() if any(p in l for p in foreign))[:5000])
            sys.exit('javac errors outside src/main/java')
        if code != 0 and not bad:
            print(output[-5000:])
            sys.exit('javac failed without file errors')
        if not bad:
            break
        print(f'javac: {len(bad)} files fail; {len(trying) - len(bad)} left', flush=True)
        pending |= bad
    with open(LIST, 'w', encoding='utf-8') as f:
        for line in kept + sorted(pending):
            f.write(line + '\n')
    print(f'join_build: {len(files) - len(pending)} files compile, {len(pending)} not yet, {len(kept)} left out')


if __name__ == '__main__':
    main()
