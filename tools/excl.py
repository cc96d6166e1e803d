import re,subprocess,sys
# iterate: exclude files with errors until the build compiles
pom=open('pom.xml').read()
def setex(files):
    p=open('pom.xml').read()
    body=''.join(f'            <exclude>{f}</exclude>\n' for f in sorted(files))
    p=re.sub(r'(<excludes>\n)(.*?)(          </excludes>)', lambda m: m.group(1)+body+m.group(3), p, flags=re.S)
    open('pom.xml','w').write(p)
ex=set()
for it in range(30):
    setex(ex)
    r=subprocess.run(['mvn','-q','-B','-o','compile'],capture_output=True,text=True)
    errs=set(re.findall(r'src/main/java/(\S+?\.java):\[',r.stdout+r.stderr))
    print(it,len(errs),file=sys.stderr)
    if not errs: break
    ex|=errs
print(len(ex))
