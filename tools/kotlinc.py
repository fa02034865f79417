#!/usr/bin/env python3
"""Build step run by Maven: compiles the Kotlin sources with kotlinc (K2) in its own JVM.

The kotlin-maven-plugin runs the unshaded compiler, which cannot load the Parcelize compiler plugin that Maven
Central serves (built for the embeddable compiler), so kotlinc-embeddable is run here with -Xplugin instead.
Usage: kotlinc.py ROOT main|test
"""
import glob
import os
import subprocess
import sys

import prepare_build

ROOT = os.path.abspath(sys.argv[1])
MODE = sys.argv[2]
TARGET = os.path.join(ROOT, 'target')
prepare_build.TARGET = TARGET


def classpath(name):
    text = open(os.path.join(TARGET, name)).read().strip()
    return [p for p in text.split(os.pathsep) if p]


if MODE == 'main':
    sources = [os.path.join(TARGET, 'build-sources'), os.path.join(TARGET, 'generated-sources', 'r')]
    out = os.path.join(TARGET, 'classes')
    cp = [out] + classpath('classpath-main.txt')
    extra = []
else:
    sources = [os.path.join(ROOT, 'src', 'test', 'java')]
    out = os.path.join(TARGET, 'test-classes')
    cp = [out, os.path.join(TARGET, 'classes')] + classpath('classpath-test.txt')
    extra = ['-Xfriend-paths=' + os.path.join(TARGET, 'classes')]
sources = [s for s in sources if os.path.isdir(s)]
if not any(glob.glob(os.path.join(s, '**', '*.kt'), recursive=True) for s in sources):
    sys.exit(0)

argfile = os.path.join(TARGET, f'kotlinc-{MODE}.args')
sys.exit(subprocess.run(prepare_build.kotlinc_command(out, cp, sources, argfile, extra)).returncode)
