// Links the app's and the libraries' resources with Debian's aapt (v1) against framework-res.apk,
// writes the app's R, one R per library package (from the library's R.txt, with the ids of the
// linked table) and the test_config.properties that Robolectric reads.
def base = project.basedir
def target = new File(project.build.directory)
def frameworkRes = project.properties['framework.res']
def rDir = new File(target, 'generated-sources/r')
def libRes = new File(target, 'lib-res')
def symbols = new File(target, 'symbols')
def apk = new File(target, 'resources.ap_')
[rDir, symbols].each { it.deleteDir(); it.mkdirs() }
libRes.deleteDir()

def aars = new File(target, 'aars.txt').readLines().findAll { it }.collect { def p = it.split('\t'); [scope: p[0], ga: p[1], dir: new File(p[2])] }

// aapt v1 knows API 29 at most: drop newer qualifier folders and what framework-res lacks.
def unknownAttrs = ['lStar', 'fontVariationSettings', 'ttcIndex', 'dialogCornerRadius'] as Set
def libDirs = []
aars.eachWithIndex { aar, i ->
    def res = new File(aar.dir, 'res')
    if (!res.isDirectory()) return
    def out = new File(libRes, "$i")
    res.eachDir { d ->
        def m = d.name =~ /-v(\d+)/
        if (m.find() && m.group(1).toInteger() > 29) return
        d.eachFile { f ->
            def text = f.name.endsWith('.xml') ? f.getText('UTF-8') : null
            def dest = new File(out, "${d.name}/${f.name}")
            dest.parentFile.mkdirs()
            if (text == null) { dest.bytes = f.bytes; return }
            text = text.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
            unknownAttrs.each { a ->
                text = text.replaceAll(/\s*<attr name="android:$a"\s*\/>/, '')
                text = text.replaceAll(/\s*<item name="android:$a">[^<]*<\/item>/, '')
                text = text.replaceAll(/\s+android:$a="[^"]*"/, '')
            }
            dest.setText(text, 'UTF-8')
        }
    }
    if (out.isDirectory()) libDirs << out
}

// The merged manifest: the app's, with the libraries' activities (test scope included, e.g.
// ui-test-manifest's ComponentActivity).
def manifest = new File(base, 'src/main/AndroidManifest.xml').getText('UTF-8')
def activities = aars.collect { aar ->
    def m = new File(aar.dir, 'AndroidManifest.xml')
    if (!m.exists()) return ''
    (m.getText('UTF-8') =~ /(?s)<activity\b[^>]*?\/>|<activity\b[^>]*[^\/]>.*?<\/activity>/).collect { it }.join('\n')
}.findAll { it }.join('\n')
def merged = new File(target, 'merged/AndroidManifest.xml')
merged.parentFile.mkdirs()
merged.setText(manifest.replace('</application>', activities + '\n</application>'), 'UTF-8')

def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', merged.absolutePath, '-I', frameworkRes, '-F', apk.absolutePath,
           '-J', rDir.absolutePath, '--output-text-symbols', symbols.absolutePath]
if (new File(base, 'src/main/res').isDirectory()) cmd += ['-S', new File(base, 'src/main/res').absolutePath]
libDirs.each { cmd += ['-S', it.absolutePath] }
if (new File(base, 'src/main/assets').isDirectory()) cmd += ['-A', new File(base, 'src/main/assets').absolutePath]
def proc = cmd.execute()
def err = new StringBuffer()
proc.consumeProcessOutput(new StringBuffer(), err)
if (proc.waitFor() != 0) throw new RuntimeException("aapt failed:\n$err")

// The final ids by type and name.
def ids = [:]
new File(symbols, 'R.txt').eachLine { line ->
    def p = line.split(' ', 4)
    ids["${p[1]} ${p[2]}".toString()] = p[3]
}
def placeholder = 0x7f7f0000
def missing = []
def packages = new LinkedHashMap()
aars.each { aar ->
    def rtxt = new File(aar.dir, 'R.txt')
    def m = new File(aar.dir, 'AndroidManifest.xml')
    if (!rtxt.exists() || !m.exists() || rtxt.length() == 0) return
    def pkg = (m.getText('UTF-8') =~ /package="([^"]+)"/)[0][1]
    if (pkg == 'revive.app') return
    packages.computeIfAbsent(pkg) { [] }.addAll(rtxt.readLines().findAll { it })
}
packages.each { pkg, lines ->
    def byType = new TreeMap()
    lines.unique().each { line ->
        def p = line.split(' ', 4)
        def (kind, type, name, value) = [p[0], p[1], p[2], p[3]]
        def known = ids["$type $name".toString()]
        if (known == null) {
            if (type == 'styleable') known = value
            else { known = String.format('0x%08x', placeholder++); missing << "${pkg}.R.${type}.${name}" }
        }
        byType.computeIfAbsent(type) { new TreeMap() }.put(name, "$kind $known")
    }
    def src = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, fields ->
        src << "  public static final class $type {\n"
        fields.each { name, kv ->
            def (kind, value) = kv.split(' ', 2)
            if (kind == 'int[]') src << "    public static int[] $name = new int[] ${value};\n"
            else src << "    public static int $name = $value;\n"
        }
        src << "  }\n"
    }
    src << "}\n"
    def file = new File(rDir, pkg.replace('.', '/') + '/R.java')
    file.parentFile.mkdirs()
    file.text = src.toString()
}
if (missing) log.info("resources: ${missing.size()} library ids not in the linked table got placeholders: ${missing.take(20)}")

def testConfig = new File(target, 'generated-test-resources/android/com/android/tools/test_config.properties')
testConfig.parentFile.mkdirs()
testConfig.text = "android_merged_manifest=${merged.absolutePath}\nandroid_resource_apk=${apk.absolutePath}\nandroid_custom_package=revive.app\n"
log.info("resources: linked ${libDirs.size()} library res folders, ${packages.size()} library R classes")
