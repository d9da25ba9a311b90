#!/usr/bin/env python3
"""Points the android.support class names in the given class files at their androidx names, as Gradle's
Jetifier does (SmartRefreshLayout 2.0.5 on Maven Central still uses the support library). Only the
constant pool's UTF-8 entries change; everything else references it by index, so it is copied as is.
Usage: jetify.py DIR... (rewrites every .class below each DIR in place; running it twice changes nothing)."""
import os, struct, sys

MAP = [  # longest prefixes first
    ('android/support/v4/view/animation/', 'androidx/interpolator/view/animation/'),
    ('android/support/design/widget/AppBarLayout', 'com/google/android/material/appbar/AppBarLayout'),
    ('android/support/design/widget/CoordinatorLayout', 'androidx/coordinatorlayout/widget/CoordinatorLayout'),
    ('android/support/v4/view/ViewPager', 'androidx/viewpager/widget/ViewPager'),
    ('android/support/v7/widget/RecyclerView', 'androidx/recyclerview/widget/RecyclerView'),
    ('android/support/v4/widget/NestedScrollView', 'androidx/core/widget/NestedScrollView'),
    ('android/support/v4/content/', 'androidx/core/content/'),
    ('android/support/v4/view/', 'androidx/core/view/'),
    ('android/support/annotation/', 'androidx/annotation/'),
]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def rename(text):
    for old, new in MAP:
        text = text.replace(old, new).replace(old.replace('/', '.'), new.replace('/', '.'))
    return text


def jetify(data):
    count = struct.unpack('>H', data[8:10])[0]
    out, i, index, changed = [data[:10]], 10, 1, False
    while index < count:
        tag = data[i]
        if tag == 1:
            length = struct.unpack('>H', data[i + 1:i + 3])[0]
            text = data[i + 3:i + 3 + length].decode('utf-8', 'surrogatepass')
            new = rename(text)
            changed |= new != text
            raw = new.encode('utf-8', 'surrogatepass')
            out.append(bytes([1]) + struct.pack('>H', len(raw)) + raw)
            i += 3 + length
        else:
            size = SIZES[tag]
            out.append(data[i:i + 1 + size])
            i += 1 + size
        index += 2 if tag in (5, 6) else 1
    out.append(data[i:])
    return b''.join(out) if changed else None


for root in sys.argv[1:]:
    for d, _, files in os.walk(root):
        for f in files:
            if f.endswith('.class'):
                path = os.path.join(d, f)
                new = jetify(open(path, 'rb').read())
                if new is not None:
                    open(path, 'wb').write(new)
