#!/usr/bin/env python3
# Checks that every numeric resource id written in src/main/java (2131xxxxxx) is pinned in
# src/main/res/values/public.xml and equals the value aapt gave that resource in the generated R.
# Run after `mvn -o compile`: python3 build/check-pins.py
import os, re, sys
base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
java = os.path.join(base, 'src/main/java')
nums = set()
for d, _, files in os.walk(java):
    for f in files:
        if f.endswith(('.java', '.kt')) and f != 'R.java':
            nums |= {int(n) for n in re.findall(r'\b21[0-9]{8}\b', open(os.path.join(d, f), encoding='utf-8').read())}
pub = {int(i, 16): (t, n) for t, n, i in re.findall(r'<public type="(\w+)" name="(\w+)" id="(0x[0-9a-f]+)"',
                                                      open(os.path.join(base, 'src/main/res/values/public.xml'), encoding='utf-8').read())}
r, cls = {}, None
for line in open(os.path.join(base, 'target/generated-sources/r/com/lorronia/fangfaner/R.java'), encoding='utf-8'):
    m = re.match(r'\s*public static final class (\w+)', line)
    if m:
        cls = m.group(1)
    m = re.match(r'\s*public static final int (\w+)=(0x[0-9a-f]+);', line)
    if m:
        r[(cls, m.group(1))] = int(m.group(2), 16)
bad = 0
for n in sorted(nums):
    if n not in pub:
        print('not pinned: %d (0x%08x)' % (n, n)); bad += 1
    elif r.get(pub[n]) != n:
        print('R.%s.%s is %s, the code says 0x%08x' % (pub[n] + (r.get(pub[n]), n))); bad += 1
print('%d numeric ids, %d pinned and equal to R, %d wrong' % (len(nums), len(nums) - bad, bad))
sys.exit(1 if bad else 0)
