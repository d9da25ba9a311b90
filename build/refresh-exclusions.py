#!/usr/bin/env python3
"""Rewrites the "does not compile yet" group of build/excluded-sources.txt: compiles src/main/java and
stubs/ (less the lasting groups) with kotlinc and javac, drops each file that has an error, and repeats
until what is left compiles; the dropped files are the new group. Run after `mvn compile` has run once
(it needs the Kotlin compiler in the local Maven repository)."""
import glob, os, re, shutil, subprocess, sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
LIST = os.path.join(ROOT, 'build/excluded-sources.txt')
MARK = '# --- Does not compile yet'
M2 = os.path.expanduser('~/.m2/repository')
KOTLIN = re.search(r'<kotlin.version>([^<]+)<', open(os.path.join(ROOT, 'pom.xml')).read()).group(1)
KC = ':'.join(glob.glob(M2 + '/org/jetbrains/kotlin/kotlin-compiler-embeddable/%s/*.jar' % KOTLIN)
              + glob.glob(M2 + '/org/jetbrains/kotlin/kotlin-stdlib/%s/kotlin-stdlib-%s.jar' % (KOTLIN, KOTLIN))
              + glob.glob(M2 + '/org/jetbrains/kotlin/kotlin-script-runtime/%s/*.jar' % KOTLIN)
              + glob.glob(M2 + '/org/jetbrains/kotlin/kotlin-daemon-embeddable/%s/*.jar' % KOTLIN)
              + glob.glob(M2 + '/org/jetbrains/kotlin/kotlin-reflect/1.6.10/*.jar')
              + glob.glob(M2 + '/org/jetbrains/kotlinx/kotlinx-coroutines-core-jvm/1.8.0/*.jar')
              + glob.glob(M2 + '/org/jetbrains/annotations/13.0/*.jar'))
WORK = os.path.join(ROOT, 'target/refresh')
GEN = os.path.join(ROOT, 'target/generated-sources/aapt')


def lasting():
    head = open(LIST).read().split(MARK)[0]
    return head, [l.strip() for l in head.splitlines() if l.strip() and not l.startswith('#')]


def matches(rel, pattern):
    rx = '^' + re.escape(pattern).replace(r'\*\*/', '(.*/)?').replace(r'\*', '[^/]*') + '$'
    return re.match(rx, rel) is not None


def sources(patterns):
    for base in ('src/main/java', 'stubs'):
        for d, _, files in os.walk(os.path.join(ROOT, base)):
            for f in files:
                rel = os.path.relpath(os.path.join(d, f), os.path.join(ROOT, base))
                if f.endswith(('.java', '.kt')) and not any(matches(rel, p) for p in patterns):
                    yield base, rel


def errors(output, suffix):
    rx = re.compile(r'^(?:e: )?(?:file://)?(?:/\S*/)?target/refresh/src/(\S+?' + suffix + r'):\d+:(?:\d+:?)? (?:error: )?')
    return {m.group(1) for m in map(rx.match, output.splitlines()) if m}


def main():
    subprocess.run(['mvn', '-B', '-q', 'generate-sources', 'dependency:build-classpath', '-Dmdep.includeScope=compile',
                    '-Dmdep.outputFile=' + ROOT + '/target/cp.txt'], cwd=ROOT, check=True)
    cp = open(ROOT + '/target/cp.txt').read().strip() + ':' + ROOT + '/target/classes'
    head, patterns = lasting()
    files, bad = list(sources(patterns)), set()
    while True:
        shutil.rmtree(WORK, ignore_errors=True)
        kept = [(b, r) for b, r in files if r not in bad]
        for b, r in kept:
            os.makedirs(os.path.dirname(os.path.join(WORK, 'src', r)), exist_ok=True)
            os.symlink(os.path.join(ROOT, b, r), os.path.join(WORK, 'src', r))
        k = subprocess.run(['java', '-Xmx4g', '-cp', KC, 'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler', '-no-stdlib',
                            '-no-reflect', '-jvm-target', '17', '-nowarn', '-Xnullability-annotations=@android.annotation:ignore', '-cp', cp, '-d', WORK + '/kotlin',
                            WORK + '/src', GEN], capture_output=True, text=True)
        found = errors(k.stdout + k.stderr, r'\.kt')
        if k.returncode and not found:
            sys.exit(k.stdout + k.stderr)
        if not found:
            javas = [os.path.join(WORK, 'src', r) for _, r in kept if r.endswith('.java')]
            open(WORK + '/files', 'w').write('\n'.join(javas + glob.glob(GEN + '/**/*.java', recursive=True)))
            j = subprocess.run(['javac', '-J-Xmx4g', '-nowarn', '-proc:none', '-Xmaxerrs', '100000', '--release', '17',
                                '-encoding', 'UTF-8', '-XDshould-stop.ifError=FLOW', '-d', WORK + '/java', '-cp',
                                cp + ':' + WORK + '/kotlin', '-sourcepath', '', '@' + WORK + '/files'],
                               capture_output=True, text=True)
            found = errors(j.stdout + j.stderr, r'\.java')
            if j.returncode and not found:
                sys.exit(j.stdout + j.stderr)
        if not found:
            break
        print('%d more files with errors' % len(found), file=sys.stderr)
        bad |= found
    open(LIST, 'w').write(head + MARK + ' (this group shrinks as the issues bring files in).\n'
                          + ''.join(r + '\n' for r in sorted(bad)))
    print('%d files built, %d do not compile yet' % (len(files) - len(bad), len(bad)))


if __name__ == '__main__':
    main()
