#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins each resource that src/main/res defines to the id its
R$<type>.java file gives, so that numeric ids in the code keep their values. aapt 1 requires attr to
be type 0x01, so attr (0x04 in R$attr) and anim (0x01 in R$anim) swap type bytes; nothing names
those two by number. Run it after adding or removing a resource."""
import os, re, sys
import xml.etree.ElementTree as ET

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RDIR = os.path.join(ROOT, 'src/main/java/cn/dalvero/shouhouadminandroid')
RES = os.path.join(ROOT, 'src/main/res')
SWAP = {0x04: 0x01, 0x01: 0x04}

def pinned():
    for f in sorted(os.listdir(RDIR)):
        m = re.fullmatch(r'R\$(\w+)\.java', f)
        if not m or m.group(1) == 'styleable':
            continue
        for name, value in re.findall(r'int (\w+) = (0x[0-9a-fA-F]+);', open(os.path.join(RDIR, f)).read()):
            rid = int(value, 16)
            rid = (rid & 0xff00ffff) | (SWAP.get((rid >> 16) & 0xff, (rid >> 16) & 0xff) << 16)
            yield m.group(1), name, rid

def defined():
    have = set()
    tags = {'string', 'color', 'dimen', 'style', 'integer', 'bool', 'attr', 'array', 'drawable'}
    for d in os.listdir(RES):
        kind = d.split('-')[0]
        for f in os.listdir(os.path.join(RES, d)):
            if kind != 'values':
                have.add((kind, f.split('.')[0]))
                continue
            if f == 'public.xml':
                continue
            for el in ET.parse(os.path.join(RES, d, f)).getroot().iter():
                name = el.get('name')
                if el.tag == 'item' and el.get('type'):
                    have.add((el.get('type'), name))
                elif el.tag in tags or el.tag in ('string-array', 'integer-array'):
                    have.add(({'string-array': 'array', 'integer-array': 'array'}.get(el.tag, el.tag), name))
    return have

def main():
    have = defined()
    lines = ['<?xml version="1.0" encoding="utf-8"?>',
             '<!-- Written by build/public_xml.py from the R$*.java files; do not edit by hand. -->',
             '<resources>']
    for kind, name, rid in pinned():
        if (kind, name) in have:
            lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, rid))
    lines.append('</resources>')
    os.makedirs(os.path.join(RES, 'values'), exist_ok=True)
    open(os.path.join(RES, 'values/public.xml'), 'w').write('\n'.join(lines) + '\n')
    missing = [(k, n) for k, n, _ in pinned() if (k, n) not in have]
    print('pinned %d, not defined yet %d' % (len(lines) - 4, len(missing)), file=sys.stderr)

if __name__ == '__main__':
    main()
