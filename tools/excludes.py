# Finds the files of src/main/java that compile together (with stubs/ and the generated R), by compiling
# everything and dropping each file with an error until none is left; rewrites the pom's exclude list.
# Run from the project root:  python3 tools/excludes.py   (logs of the last round: target/fp-*.log)
import os, re, subprocess, sys, json
ROOT=os.getcwd(); SRC=ROOT+'/src/main/java'
subprocess.run(['rm','-rf',ROOT+'/target'])
subprocess.run(['mvn','-B','-q','generate-sources','dependency:build-classpath','-DincludeScope=compile','-Dmdep.outputFile='+ROOT+'/target/fp-cp.txt'],check=True)
CP=open(ROOT+'/target/fp-cp.txt').read().strip()+':'+ROOT+'/target/classes'
os.makedirs(ROOT+'/target/kc',exist_ok=True)
open(ROOT+'/target/kc/pom.xml','w').write('<project xmlns="http://maven.apache.org/POM/4.0.0"><modelVersion>4.0.0</modelVersion>'
    '<groupId>k</groupId><artifactId>k</artifactId><version>1</version><dependencies><dependency><groupId>org.jetbrains.kotlin</groupId>'
    '<artifactId>kotlin-compiler-embeddable</artifactId><version>2.1.21</version></dependency></dependencies></project>')
subprocess.run(['mvn','-B','-q','-f',ROOT+'/target/kc/pom.xml','dependency:build-classpath','-Dmdep.outputFile='+ROOT+'/target/kc/cp.txt'],check=True)
KC=open(ROOT+'/target/kc/cp.txt').read().strip()
allf=[]
for d,_,fs in os.walk(SRC):
    for f in fs:
        if f.endswith(('.java','.kt')): allf.append(os.path.relpath(os.path.join(d,f),SRC))
allf.sort()
excl=set()
rsrc=[os.path.join(dp,f) for dp,_,fs in os.walk(ROOT+'/target/generated-sources/r') for f in fs if f.endswith('.java')]
stubs=[os.path.join(dp,f) for dp,_,fs in os.walk(ROOT+'/stubs') for f in fs if f.endswith(('.java','.kt'))]
def rel(p):
    p=os.path.abspath(p.replace('file://',''))
    if p.startswith(SRC+'/'): return p[len(SRC)+1:]
    return None
def kotlin():
    kt=[f for f in allf if f.endswith('.kt') and f not in excl]
    java=[f for f in allf if f.endswith('.java') and f not in excl]
    if not kt: return set(),''
    args=['java','-Xmx3g','-cp',KC,'org.jetbrains.kotlin.cli.jvm.K2JVMCompiler','-no-stdlib','-no-reflect','-jvm-target','17','-nowarn','-Xnullability-annotations=@android.annotation:warn','-cp',CP,'-d',ROOT+'/target/fp-kt']+[SRC+'/'+f for f in kt+java]+rsrc+stubs
    subprocess.run(['rm','-rf',ROOT+'/target/fp-kt'])
    r=subprocess.run(args,capture_output=True,text=True)
    out=r.stdout+r.stderr
    bad=set()
    for m in re.finditer(r'^(?:e: )?(file://)?([^:\s]+\.(?:kt|java)):\d+:\d+: error',out,re.M):
        x=rel(m.group(2))
        if x: bad.add(x)
    if r.returncode!=0 and not bad: print(out[-3000:]); sys.exit(1)
    return bad,out
def javac():
    java=[f for f in allf if f.endswith('.java') and f not in excl]
    subprocess.run(['rm','-rf',ROOT+'/target/fp-j']); os.makedirs(ROOT+'/target/fp-j')
    open(ROOT+'/target/fp-files','w').write('\n'.join([SRC+'/'+f for f in java]+rsrc+[s for s in stubs if s.endswith('.java')]))
    r=subprocess.run(['javac','-J-Xmx3g','-nowarn','-proc:none','-Xmaxerrs','100000','-encoding','UTF-8','--release','17','-cp',CP+':'+ROOT+'/target/fp-kt','-d',ROOT+'/target/fp-j','@'+ROOT+'/target/fp-files'],capture_output=True,text=True)
    out=r.stdout+r.stderr
    bad=set()
    for m in re.finditer(r'^(/[^:]+\.java):\d+: error',out,re.M):
        x=rel(m.group(1))
        if x: bad.add(x)
    if r.returncode!=0 and not bad: print(out[-3000:]); sys.exit(1)
    return bad,out
rnd=0
while True:
    rnd+=1
    kb,ko=kotlin(); excl|=kb
    print('round',rnd,'kotlin bad',len(kb),'excl',len(excl),flush=True)
    if kb: pass; continue
    jb,jo=javac(); excl|=jb
    print('round',rnd,'javac bad',len(jb),'excl',len(excl),flush=True)
    pass
    if not jb: break
open(ROOT+'/target/fp-kotlin.log','w').write(ko); open(ROOT+'/target/fp-javac.log','w').write(jo)
print('done; excluded',len(excl),'of',len(allf))

from collections import defaultdict
under=defaultdict(list)
for f in allf:
    parts=f.split('/')
    for i in range(1,len(parts)): under['/'.join(parts[:i])].append(f)
full={d for d,fs in under.items() if all(x in excl for x in fs)}
lines=[];covered=set()
for d in sorted(full):
    if any(d.startswith(p+'/') for p in full if p!=d): continue
    lines.append(d+'/**'); covered|=set(under[d])
lines+=[f for f in sorted(excl) if f not in covered]
lines.sort()
p=ROOT+'/pom.xml'; s=open(p).read()
a=s.index('<excludes>')+len('<excludes>'); b=s.index('</excludes>')
s=s[:a]+'\n'+''.join('<exclude>%s</exclude>\n'%l.replace('$$','*') for l in lines)+s[b:]
open(p,'w').write(s)
print('pom exclude list rewritten:',len(lines),'entries')
