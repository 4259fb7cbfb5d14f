// Build step (generate-sources): the parts of an Android build that Maven lacks.
// 1. copies src/main/java and src/test/java less excluded-sources.txt into target/filtered-src
//    and target/filtered-test-src;
// 2. puts each AAR's classes.jar (with its libs/*.jar) on the class path;
// 3. rewrites the AARs' res/ for Debian's aapt v1, links the app's resources into
//    target/resources.ap_ and writes the R classes of the app and of each library;
// 4. writes com/android/tools/test_config.properties for Robolectric.
import java.nio.file.*
import java.util.zip.*
import org.apache.maven.artifact.handler.DefaultArtifactHandler

def base = project.basedir.toPath()
def target = Paths.get(project.build.directory)
Files.createDirectories(target)

// 1. sources
def excluded = [] as Set
def exFile = base.resolve(project.properties['excludedSources'] ?: 'excluded-sources.txt')
if (Files.exists(exFile)) excluded = exFile.readLines()*.trim().findAll { it && !it.startsWith('#') } as Set
def srcRoot = base.resolve('src/main/java')
def sync = { Path from, Path to ->
    def keep = [] as Set
    if (Files.exists(from)) Files.walk(from).filter { Files.isRegularFile(it) }.each { Path f ->
        def rel = base.relativize(f).toString().replace('\\', '/')
        if (excluded.contains(rel)) return
        def dest = to.resolve(from.relativize(f).toString())
        keep << dest
        if (!Files.exists(dest) || Files.getLastModifiedTime(dest) != Files.getLastModifiedTime(f) || Files.size(dest) != Files.size(f)) {
            Files.createDirectories(dest.parent)
            Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES)
        }
    }
    Files.createDirectories(to)
    Files.walk(to).filter { Files.isRegularFile(it) && !keep.contains(it) }.each { Files.delete(it) }
}
sync(srcRoot, target.resolve('filtered-src'))
sync(base.resolve('src/test/java'), target.resolve('filtered-test-src'))

// 2. AAR classes
def aarDir = target.resolve('aars')
def aars = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = aarDir.resolve("${a.groupId}_${a.artifactId}")
    if (!Files.exists(dir.resolve('.done'))) {
        def zf = new ZipFile(a.file)
        zf.entries().each { e ->
            def out = dir.resolve(e.name)
            if (e.directory) { Files.createDirectories(out); return }
            Files.createDirectories(out.parent)
            zf.getInputStream(e).withCloseable { Files.copy(it, out, StandardCopyOption.REPLACE_EXISTING) }
        }
        zf.close()
        def jars = [dir.resolve('classes.jar')].findAll { Files.exists(it) }
        if (Files.exists(dir.resolve('libs'))) Files.list(dir.resolve('libs')).filter { it.toString().endsWith('.jar') }.each { jars << it }
        def merged = dir.resolve('merged.jar')
        def seen = [] as Set
        new ZipOutputStream(Files.newOutputStream(merged)).withCloseable { zos ->
            jars.each { j ->
                new ZipFile(j.toFile()).withCloseable { z ->
                    z.entries().each { e ->
                        if (e.directory || !seen.add(e.name)) return
                        zos.putNextEntry(new ZipEntry(e.name))
                        z.getInputStream(e).withCloseable { zos << it }
                        zos.closeEntry()
                    }
                }
            }
        }
        Files.createFile(dir.resolve('.done'))
    }
    def h = new DefaultArtifactHandler('aar')
    h.addedToClasspath = true
    h.extension = 'jar'
    h.language = 'java'
    a.artifactHandler = h
    a.file = dir.resolve('merged.jar').toFile()
    aars << dir
}

// the class path as it stands now, for compiling a few files by hand (build-support/kc)
target.resolve('classpath.txt').text = project.artifacts.collect { it.file.toString() }.join(File.pathSeparator)

// 3. resources
def framework = '/usr/share/android-framework-res/framework-res.apk'
def resOut = target.resolve('aar-res')
def resDirs = []
def libPackages = [:]
aars.each { Path dir ->
    def manifest = dir.resolve('AndroidManifest.xml')
    if (!Files.exists(manifest)) return
    def pkg = (manifest.text =~ /package="([^"]+)"/)[0][1]
    if (Files.exists(dir.resolve('R.txt'))) libPackages[pkg] = (libPackages[pkg] ?: []) + [dir.resolve('R.txt')]
    def res = dir.resolve('res')
    if (!Files.exists(res) || !Files.list(res).findAny().isPresent()) return
    def out = resOut.resolve(dir.fileName.toString())
    resDirs << out
    if (Files.exists(out.resolve('.done'))) return
    def macros = [:]
    Files.walk(res).filter { it.toString().endsWith('.xml') }.each { f ->
        (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
    Files.walk(res).filter { Files.isRegularFile(it) }.each { Path f ->
        def folder = f.parent.fileName.toString()
        def v = (folder =~ /-v(\d+)(-|$)/)
        if (v.find() && (v.group(1) as int) > 29) return
        def dest = out.resolve(res.relativize(f).toString())
        Files.createDirectories(dest.parent)
        if (!f.toString().endsWith('.xml')) { Files.copy(f, dest, StandardCopyOption.REPLACE_EXISTING); return }
        def t = f.getText('UTF-8')
        t = t.replaceAll(/(?s)<macro name="[^"]+">.*?<\/macro>/, '')
        t = t.replaceAll(/@macro\/([A-Za-z0-9_]+)/) { all, n -> macros[n] ?: all }
        t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
        t = t.replaceAll(/<dimen name="([^"]+)">([0-9.]+%)<\/dimen>/, '<item type="dimen" format="fraction" name="$1">$2</item>')
        t = t.replaceAll(/<attr name="android:lStar"[^>]*\/>/, '')
        t = t.replaceAll(/\s+android:lStar="[^"]*"/, '')
        t = t.replaceAll(/(?s)(<declare-styleable[^>]*>)(.*?)(<\/declare-styleable>)/) { all, open, body, close ->
            def names = [] as Set
            body = body.replaceAll(/<attr\b[^>]*?name="(android:[^"]+)"[^>]*?(\/?)>/) { a2, n, slash -> "<attr name=\"$n\"${slash}>" }
            body = body.replaceAll(/<attr\b[^>]*?name="([^"]+)"[^>]*\/>/) { a2, n -> names.add(n) ? a2 : '' }
            open + body + close
        }
        if (folder.startsWith('layout') || folder.startsWith('menu') || folder.startsWith('xml')) t = t.replace('"@id/', '"@+id/')
        dest.setText(t, 'UTF-8')
    }
    Files.createFile(out.resolve('.done'))
}
def gen = target.resolve('generated-sources/r')
def rtxt = target.resolve('r-txt')
[gen, rtxt].each { Files.createDirectories(it) }
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', base.resolve('src/main/AndroidManifest.xml').toString(),
           '-I', framework, '-J', gen.toString(), '--output-text-symbols', rtxt.toString(),
           '-F', target.resolve('resources.ap_').toString(), '-S', base.resolve('src/main/res').toString()]
resDirs.each { cmd += ['-S', it.toString()] }
if (Files.exists(base.resolve('src/main/assets'))) cmd += ['-A', base.resolve('src/main/assets').toString()]
def p = cmd.execute()
def err = new StringBuffer()
p.consumeProcessErrorStream(err)
p.inputStream.text
if (p.waitFor() != 0) throw new RuntimeException("aapt failed:\n" + err)

// R classes of the libraries: their own names with the app's values
def appR = [:]
def styleables = [:]
rtxt.resolve('R.txt').eachLine { l ->
    def m = (l =~ /^(int\[\]|int) (\w+) (\w+) (.*)$/)
    if (m) appR["${m[0][2]} ${m[0][3]}"] = [m[0][1], m[0][4]]
}
def inTree = { pkg -> Files.exists(srcRoot.resolve(pkg.replace('.', '/') + '/R.java')) }
libPackages.each { pkg, files ->
    if (pkg == 'it.galvenex' || inTree(pkg)) return
    def byType = new TreeMap()
    files.each { f -> f.eachLine { l ->
        def m = (l =~ /^(int\[\]|int) (\w+) (\w+) /)
        if (!m) return
        def type = m[0][2], name = m[0][3]
        def val = appR["$type $name"]
        if (val == null) return
        (byType[type] = byType[type] ?: new TreeMap())[name] = [val[0], val[1]]
    } }
    // framework-res 29 has no android:lStar (0x01010647), which core reads on newer platforms: put it back
    def csl = byType['styleable']?.get('ColorStateListItem')
    if (csl && !csl[1].contains('0x01010647')) {
        def ids = csl[1].replaceAll(/[{} ]/, '').split(',').findAll { it }
        def at = ids.count { Long.decode(it) < 0x01010647L }
        ids.add(at, '0x01010647')
        byType['styleable']['ColorStateListItem'] = ['int[]', '{ ' + ids.join(', ') + ' }']
        byType['styleable'].each { n, v -> if (n.startsWith('ColorStateListItem_') && (v[1] as int) >= at) v[1] = ((v[1] as int) + 1) as String }
        byType['styleable']['ColorStateListItem_android_lStar'] = ['int', at as String]
    }
    def sb = new StringBuilder("package $pkg;\n\npublic final class R {\n")
    byType.each { type, names ->
        sb << "  public static final class $type {\n"
        names.each { n, v -> sb << "    public static ${v[0] == 'int[]' ? 'final int[]' : 'int'} $n = ${v[0] == 'int[]' ? 'new int[]' : ''}${v[1]};\n" }
        sb << "  }\n"
    }
    sb << "}\n"
    def out = gen.resolve(pkg.replace('.', '/') + '/R.java')
    Files.createDirectories(out.parent)
    out.setText(sb.toString(), 'UTF-8')
}
// packages whose code names the app's own resources through their R
def appRJava = gen.resolve('it/galvenex/R.java').getText('UTF-8')
(project.properties['android.extraRPackages'] ?: '').split(',')*.trim().findAll { it && !inTree(it) }.each { pkg ->
    def out = gen.resolve(pkg.replace('.', '/') + '/R.java')
    Files.createDirectories(out.parent)
    out.setText(appRJava.replaceFirst(/package it\.galvenex;/, "package $pkg;"), 'UTF-8')
}
project.addCompileSourceRoot(gen.toString())

// 4. Robolectric's view of the build
def cfg = target.resolve('test-classes/com/android/tools/test_config.properties')
Files.createDirectories(cfg.parent)
cfg.setText("android_merged_manifest=${base.resolve('src/main/AndroidManifest.xml')}\n" +
        "android_resource_apk=${target.resolve('resources.ap_')}\n" +
        "android_custom_package=it.galvenex\n")
