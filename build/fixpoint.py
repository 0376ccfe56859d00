#!/usr/bin/env python3
"""Finds which candidate files compile together with the files already listed in build/parts.
usage: python3 build/fixpoint.py WORKTREE CANDIDATES.txt OUT.txt   
CANDIDATES.txt: paths relative to src/main/java. The listed files, stubs/ and the generated R are
always included. Repeats kotlinc then javac, dropping every file that has an error, until both are
clean. OUT.txt gets the candidates that compile; files of the lists that had to be dropped are
printed as BROKEN (they fail because of something else). Errors of the last rounds are in
/tmp/fix-<worktree>/kotlin-last.txt and javac-last.txt."""
import os, re, subprocess, sys, shutil, time, hashlib
ROOT=os.path.abspath(sys.argv[1]); SRC=ROOT+'/src/main/java'
W='/tmp/fix-'+os.path.basename(ROOT); os.makedirs(W,exist_ok=True)
def run(cmd,**k):
    p=subprocess.run(cmd,capture_output=True,text=True,**k); return p.returncode,p.stdout+p.stderr
# the class path of pom.xml, plus the AAR classes and R that build/prepare.sh lays out
rc,o=run(['mvn','-q','-o','generate-sources'],cwd=ROOT)
if rc: rc,o=run(['mvn','-q','generate-sources'],cwd=ROOT)
if rc: print(o[-3000:]); sys.exit(1)
h=hashlib.md5(open(ROOT+'/pom.xml','rb').read()).hexdigest()
cpf=f'{W}/cp-{h}.txt'
if not os.path.exists(cpf):
    rc,o=run(['mvn','-q','dependency:build-classpath','-Dmdep.outputFile='+cpf+'.raw','-Dmdep.includeScope=compile'],cwd=ROOT)
    open(cpf,'w').write(':'.join(x for x in open(cpf+'.raw').read().strip().split(':') if not x.endswith('.aar')))
cp=open(cpf).read().strip()+':'+ROOT+'/target/classes'
# kotlinc itself: the embeddable compiler of the Kotlin version that pom.xml names
kv=re.search(r'<kotlin.version>([^<]+)<',open(ROOT+'/pom.xml').read()).group(1)
kcf=f'{W}/kc-{kv}.txt'
if not os.path.exists(kcf):
    os.makedirs(W+'/kc',exist_ok=True)
    open(W+'/kc/pom.xml','w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion><groupId>x</groupId><artifactId>kc</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId><artifactId>kotlin-compiler-embeddable</artifactId><version>'+kv+'</version></dependency></dependencies></project>')
    rc,o=run(['mvn','-q','dependency:build-classpath','-Dmdep.outputFile='+kcf],cwd=W+'/kc')
    if rc: print(o[-3000:]); sys.exit(1)
kcp=open(kcf).read().strip()
def walk(d,exts=('.java','.kt')):
    return [os.path.join(a,f) for a,_,fs in os.walk(d) for f in fs if f.endswith(exts)]
fixed=walk(ROOT+'/target/generated-sources/r')+walk(ROOT+'/stubs')
base=set(os.path.join(ROOT,'target/parts-src',l.strip()) for l in open(ROOT+'/target/parts.txt') if l.strip())
# compile candidates from src/main/java, the listed files from their copies (same content)
cands=set(os.path.join(SRC,l.strip()) for l in open(sys.argv[2]) if l.strip() and not l.startswith('#'))
missing=[c for c in cands if not os.path.isfile(c)]
for c in missing: print('no such file:',os.path.relpath(c,SRC))
cands={c for c in cands if os.path.isfile(c) and os.path.relpath(c,SRC) not in {os.path.relpath(b,ROOT+'/target/parts-src') for b in base}}
cand=base|cands
rnd=0
kts_seen=False
while True:
    rnd+=1
    while True:
        kts=sorted(f for f in cand if f.endswith('.kt')); javas=sorted(f for f in cand if f.endswith('.java'))
        open(W+'/kargs','w').write('\n'.join(['-d',W+'/kout','-cp',cp,'-jvm-target','17','-nowarn','-no-stdlib','-no-reflect','-Xjvm-default=all-compatibility','-module-name','app']+kts+javas+fixed))
        shutil.rmtree(W+'/kout',ignore_errors=True); t=time.time()
        rc,out=run(['java','-Xmx6g','-Xss8m','-cp',kcp,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','@'+W+'/kargs'])
        (open(W+'/kotlin-last.txt','a') if rnd>1 or kts_seen else open(W+'/kotlin-last.txt','w')).write(out); kts_seen=True
        bad={os.path.abspath(m.group(1)) for m in re.finditer(r'^(?:e: )?(?:file://)?([^:\s]+\.(?:kt|java)):\d+:\d+:? error',out,re.M)}&cand
        print(f'round {rnd} kotlin: {len(kts)} kt, {len(bad)} bad, {time.time()-t:.0f}s',flush=True)
        if not bad:
            if rc: print('kotlinc failed with no file named:',out[-3000:]); sys.exit(1)
            break
        cand-=bad
    javas=sorted(f for f in cand if f.endswith('.java'))
    open(W+'/jargs','w').write('\n'.join(javas+[f for f in fixed if f.endswith('.java')]))
    shutil.rmtree(W+'/jout',ignore_errors=True); t=time.time()
    rc,out=run(['javac','-J-Xmx6g','-d',W+'/jout','-cp',cp+':'+W+'/kout','-proc:none','-Xmaxerrs','1000000','-nowarn','-encoding','UTF-8','-source','17','-target','17','@'+W+'/jargs'])
    open(W+'/javac-last.txt','a' if rnd>1 else 'w').write(out)
    bad={m.group(1) for m in re.finditer(r'^(/[^:]+\.java):\d+: error',out,re.M)}&cand
    print(f'round {rnd} javac: {len(javas)} java, {len(bad)} bad, {time.time()-t:.0f}s',flush=True)
    if not bad:
        if rc: print('javac failed with no file named:',out[-3000:]); sys.exit(1)
        break
    cand-=bad
for b in sorted(base-cand): print('BROKEN (listed, dropped):',os.path.relpath(b,ROOT+'/target/parts-src'))
ok=sorted(os.path.relpath(f,SRC) for f in cand&cands)
open(sys.argv[3],'w').write('\n'.join(ok)+('\n' if ok else ''))
print(f'{len(ok)} of {len(cands)} candidates compile; written to {sys.argv[3]}')
