#!/usr/bin/env python3
"""Build step run by Maven at process-classes: ARouter's route tables.

arouter-compiler's RouteProcessor runs over the compiled classes that carry @Route (javac -proc:only on class
names), and the tables it writes (com.alibaba.android.arouter.routes.ARouter$$Root$$app ...) are compiled into
target/classes, where router.ServiceLocator registers them.
"""
import glob, os, re, shutil, subprocess, sys

T = os.path.abspath(sys.argv[1])
ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
PROCESSOR = "com.alibaba.android.arouter.compiler.processor.RouteProcessor"


def route_classes():
    out = []
    for f in glob.glob(os.path.join(T, "src", "**", "*.*"), recursive=True):
        if not f.endswith((".kt", ".java")):
            continue
        text = open(f, encoding="utf-8").read()
        if "@Route(" not in text:
            continue
        pkg = re.search(r"^package\s+([\w.]+)", text, re.M)
        for m in re.finditer(r"@Route\([^)]*\)\s*(?:@[\w.]+(?:\([^)]*\))?\s*)*(?:[a-z]+\s+)*class\s+(\w+)", text):
            out.append(f"{pkg.group(1)}.{m.group(1)}" if pkg else m.group(1))
    return sorted(set(out))


def main():
    names = route_classes()
    if not names:
        return
    classes = os.path.join(T, "classes")
    cp = open(os.path.join(T, "classpath.txt")).read().strip()
    plugins = os.path.join(T, "plugins")
    pp = os.pathsep.join(p for p in glob.glob(os.path.join(plugins, "*.jar")) if "parcelize" not in p)
    stubs = os.path.join(T, "processor-stubs")
    os.makedirs(stubs, exist_ok=True)
    subprocess.run(["javac", "-nowarn", "-d", stubs] + glob.glob(os.path.join(ROOT, "build", "processor-stubs", "**", "*.java"), recursive=True), check=True)
    gen = os.path.join(T, "generated-sources", "arouter")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    r = subprocess.run(["javac", "-proc:only", "-processorpath", pp, "-processor", PROCESSOR, "-AAROUTER_MODULE_NAME=app",
                        "-cp", os.pathsep.join([classes, cp, stubs]), "-s", gen] + names, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("arouter-compiler failed")
    sources = glob.glob(os.path.join(gen, "**", "*.java"), recursive=True)
    subprocess.run(["javac", "-nowarn", "-proc:none", "-d", classes, "-cp", os.pathsep.join([classes, cp])] + sources, check=True)


if __name__ == "__main__":
    main()
