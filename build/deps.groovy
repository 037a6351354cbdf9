// Collects the dependency graph of the AndroidX/AAR libraries the way Gradle would (pins from
// dependencyManagement, otherwise the highest requested version wins), downloads each artifact
// in the form its POM names, explodes the AARs under target/aars and hands their classes to
// Maven as the project's resolved artifacts. target/aars.txt lists the exploded AARs for
// build/resources.groovy.
import org.apache.maven.artifact.versioning.ComparableVersion
import org.eclipse.aether.DefaultRepositorySystemSession
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactDescriptorRequest
import org.eclipse.aether.resolution.ArtifactRequest
import java.util.zip.ZipFile

def system = session.container.lookup(RepositorySystem)
def rs = new DefaultRepositorySystemSession(session.repositorySession)
rs.setIgnoreArtifactDescriptorRepositories(true)
def repos = project.remoteProjectRepositories
def target = new File(project.build.directory)
target.mkdirs()

def pins = [:]
project.dependencyManagement?.dependencies?.each { pins["${it.groupId}:${it.artifactId}".toString()] = it.version }
def skipped = ['com.google.guava:listenablefuture', 'org.jetbrains.kotlin:kotlin-stdlib-common'] as Set

def clean = { String v ->
    if (!v) return null
    v = v.trim()
    if (v.startsWith('[') || v.startsWith('(')) {
        def parts = v.substring(1, v.length() - 1).split(',', -1)
        return parts[0].trim() ?: parts[1].trim()
    }
    v
}
def newer = { String a, String b -> new ComparableVersion(a) > new ComparableVersion(b) }

def descriptors = [:]
def depsOf = { String ga, String v ->
    def key = "$ga:$v".toString()
    if (!descriptors.containsKey(key)) {
        def (g, a) = ga.split(':')
        def res = system.readArtifactDescriptor(rs, new ArtifactDescriptorRequest(new DefaultArtifact(g, a, 'pom', v), repos, null))
        descriptors[key] = res.dependencies
            .findAll { !it.optional && it.scope in ['compile', 'runtime', ''] }
            .collect { ["${it.artifact.groupId}:${it.artifact.artifactId}".toString(), it.artifact.version] }
    }
    descriptors[key]
}

def roots = project.dependencies.collect { [ga: "${it.groupId}:${it.artifactId}".toString(), v: it.version, scope: it.scope ?: 'compile'] }
def chosen = [:]
def queue = new ArrayDeque()
def offer = { String ga, String v ->
    if (ga in skipped) return
    v = pins[ga] ?: clean(v)
    if (v == null) return
    def cur = chosen[ga]
    if (cur == null || newer(v, cur)) { chosen[ga] = v; queue.add(ga) }
}
roots.each { offer(it.ga, it.v) }
while (!queue.isEmpty()) {
    def ga = queue.poll()
    depsOf(ga, chosen[ga]).each { offer(it[0], it[1]) }
}

def reach = { Collection<String> from ->
    def seen = new LinkedHashSet()
    def todo = new ArrayDeque(from)
    while (!todo.isEmpty()) {
        def ga = todo.poll()
        if (ga in skipped || !seen.add(ga)) continue
        depsOf(ga, chosen[ga]).each { if (!(it[0] in seen)) todo.add(it[0]) }
    }
    seen
}
def compileSet = reach(roots.findAll { it.scope == 'compile' }.collect { it.ga })
def providedSet = reach(roots.findAll { it.scope == 'provided' }.collect { it.ga })
def allSet = reach(roots.collect { it.ga })

def resolve = { String g, String a, String ext, String v ->
    try {
        system.resolveArtifact(rs, new ArtifactRequest(new DefaultArtifact(g, a, ext, v), repos, null)).artifact.file
    } catch (Exception e) { null }
}

def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('jar')
handler.addedToClasspath = true
def artifacts = new LinkedHashSet()
def classpath = []
def aars = []
allSet.each { String ga ->
    def v = chosen[ga]
    def (g, a) = ga.split(':')
    def scope = ga in compileSet ? 'compile' : (ga in providedSet ? 'provided' : 'test')
    def pom = resolve(g, a, 'pom', v)
    def packaging = pom ? (new groovy.xml.XmlSlurper().parse(pom).packaging.text() ?: 'jar') : 'jar'
    if (packaging == 'pom') return
    def jars = []
    def file = packaging == 'aar' ? resolve(g, a, 'aar', v) : (resolve(g, a, 'jar', v) ?: resolve(g, a, 'aar', v))
    if (file == null) { log.warn("deps: no file for $ga:$v"); return }
    if (file.name.endsWith('.aar')) {
        def dir = new File(target, "aars/${g}_${a}_${v}")
        if (!new File(dir, 'AndroidManifest.xml').exists()) {
            def zip = new ZipFile(file)
            zip.entries().each { e ->
                def out = new File(dir, e.name)
                if (e.directory) { out.mkdirs(); return }
                out.parentFile.mkdirs()
                out.withOutputStream { os -> os << zip.getInputStream(e) }
            }
            zip.close()
        }
        if (new File(dir, 'classes.jar').exists()) jars << new File(dir, 'classes.jar')
        new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.sort()?.each { jars << it }
        aars << "$scope\t$ga\t${dir.absolutePath}"
    } else {
        jars << file
    }
    jars.eachWithIndex { File f, int i ->
        def art = new org.apache.maven.artifact.DefaultArtifact(g, a, v, scope, 'jar', i == 0 ? null : "lib$i", handler)
        art.file = f
        artifacts << art
        classpath << "$scope\t${f.absolutePath}"
    }
}
project.setResolvedArtifacts(artifacts)
new File(target, 'aars.txt').text = aars.join('\n') + '\n'
new File(target, 'classpath.txt').text = classpath.join('\n') + '\n'
log.info("deps: ${artifacts.size()} class path entries, ${aars.size()} AARs")
