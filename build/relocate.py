# Moves class files built on android.support.* onto androidx, as jetifier would: rewrites the names in each
# class's constant pool. Usage: relocate.py DIR CLASS_FILE... (paths relative to DIR, rewritten in place;
# files already moved are left as they are).
import struct
import sys

MOVES = [(b'android/support/annotation/', b'androidx/annotation/'),
         (b'android/support/v4/util/', b'androidx/collection/'),
         (b'android/support/v4/view/PagerAdapter', b'androidx/viewpager/widget/PagerAdapter'),
         (b'android/support/v4/view/ViewPager', b'androidx/viewpager/widget/ViewPager'),
         (b'android/support/v4/view/ViewCompat', b'androidx/core/view/ViewCompat'),
         (b'android/support/v7/widget/', b'androidx/recyclerview/widget/'),
         (b'android/support/v4/app/', b'androidx/fragment/app/'),
         (b'android/support/v4/content/', b'androidx/core/content/'),
         (b'android/support/v4/view/', b'androidx/core/view/'),
         (b'android/support/v4/widget/', b'androidx/core/widget/'),
         (b'android/support/design/widget/CoordinatorLayout', b'androidx/coordinatorlayout/widget/CoordinatorLayout'),
         (b'android/support/design/widget/', b'com/google/android/material/appbar/')]
SIZES = {3: 4, 4: 4, 5: 8, 6: 8, 7: 2, 8: 2, 9: 4, 10: 4, 11: 4, 12: 4, 15: 3, 16: 2, 17: 4, 18: 4, 19: 2, 20: 2}


def relocate(data):
    out = bytearray(data[:10])
    count = struct.unpack('>H', data[8:10])[0]
    pos, i = 10, 1
    while i < count:
        tag = data[pos]
        if tag == 1:
            length = struct.unpack('>H', data[pos + 1:pos + 3])[0]
            text = data[pos + 3:pos + 3 + length]
            for old, new in MOVES:
                text = text.replace(old, new)
            out += bytes([1]) + struct.pack('>H', len(text)) + text
            pos += 3 + length
        else:
            out += data[pos:pos + 1 + SIZES[tag]]
            pos += 1 + SIZES[tag]
            if tag in (5, 6):
                i += 1
        i += 1
    return bytes(out + data[pos:])


for name in sys.argv[2:]:
    path = sys.argv[1] + '/' + name
    with open(path, 'rb') as f:
        data = f.read()
    moved = relocate(data)
    if moved != data:
        with open(path, 'wb') as f:
            f.write(moved)
