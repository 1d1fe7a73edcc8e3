// Runs inside Maven (gmavenplus-plugin, goal execute, phase generate-sources).
// 0. Compiles src/main/java less the files on the left-out list (build/left-out.txt), plus stubs/.
// 1. Puts each AAR's classes.jar (direct and transitive, any scope) on Maven's class paths.
// 2. Writes public.xml + ids.xml that pin the ids of the hand-written R.java for resources that exist in res/.
// 3. Runs aapt: links app res + AAR res into target/resources.ap_, writes R.java for the AAR packages only.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper

def log = log
def basedir = project.basedir
def target = new File(project.build.directory)
def props = project.properties
def appPackage = props['android.package']
def rJava = new File(basedir, props['android.rjava'])
def resDir = new File(basedir, 'src/main/res')
def manifest = new File(basedir, 'src/main/AndroidManifest.xml')
def framework = props['aapt.framework']

// ---------- 0. sources: src/main/java less the left-out files, and stubs/ ----------
def srcMain = new File(basedir, 'src/main/java')
def leftOut = new File(basedir, props['android.leftout']).readLines()
        .collect { it.replaceFirst(/#.*/, '').trim() }.findAll { it }.collect { it.split(/\s+/)[0] } as Set
def built = new File(target, 'src-main'); built.deleteDir(); built.mkdirs()
def kept = 0
srcMain.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcMain.toPath().relativize(f.toPath()).toString().replace('\\', '/')
    if (leftOut.contains('src/main/java/' + rel)) return
    def out = new File(built, rel); out.parentFile.mkdirs(); out.bytes = f.bytes; kept++
}
project.compileSourceRoots.remove(srcMain.path)
project.compileSourceRoots.remove(srcMain.absolutePath)
project.addCompileSourceRoot(built.path)
def stubs = new File(basedir, 'stubs')
if (stubs.isDirectory()) project.addCompileSourceRoot(stubs.path)
log.info("android-prep: ${kept} files of src/main/java built, ${leftOut.size()} left out (${props['android.leftout']})")

// ---------- 1. AARs -> classes.jar ----------
def aarRoot = new File(target, 'aars')
def handler = new DefaultArtifactHandler('aar')
handler.extension = 'aar'
handler.language = 'java'
handler.addedToClasspath = true
def libRes = []        // [package, resDir]
// Public attrs of the platform that aapt links against (Debian's framework-res.apk is API 29).
def fwAttrsFile = new File(target, 'framework-attrs.txt')
if (!fwAttrsFile.exists()) {
    target.mkdirs()
    def dump = ['aapt', 'dump', 'resources', framework].execute().text
    fwAttrsFile.text = (dump =~ /spec resource 0x0101\w+ android:attr\/(\w+)/).collect { it[1] }.join('\n')
}
def fwAttrs = fwAttrsFile.readLines() as Set
def strippedFile = new File(target, 'stripped-framework-attrs.txt')   // "styleable android_attr" lines, for the R patch

project.artifacts.each { a ->
    if (a.file == null || !a.file.name.endsWith('.aar')) return
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
        dir.deleteDir(); dir.mkdirs()
        new ZipFile(a.file).withCloseable { zf ->
            zf.entries().each { e ->
                if (e.directory) return
                def n = e.name
                if (n == 'classes.jar' || n == 'AndroidManifest.xml' || n == 'R.txt' || n.startsWith('res/') || n.startsWith('libs/')) {
                    def out = new File(dir, n); out.parentFile.mkdirs()
                    zf.getInputStream(e).withCloseable { i -> out.withOutputStream { o -> o << i } }
                }
            }
        }
        // aapt (v1) does not know aapt2's <id name="x"/>: rewrite it as <item type="id" name="x"/>.
        def res0 = new File(dir, 'res')
        if (res0.isDirectory()) res0.eachDirMatch(~/values.*/) { vd ->
            vd.eachFileMatch(~/.*\.xml/) { x ->
                def t = x.getText('UTF-8')
                def t2 = t.replaceAll(/<id\s+name=/, '<item type="id" name=')
                // nor a format on a framework attr inside declare-styleable ("already been defined")
                t2 = t2.replaceAll(/<attr\b[^>]*name="android:[^>]*>/) { String tag -> tag.replaceAll(/\s+format="[^"]*"/, '') }
                // Framework attrs newer than API 29 (android:lStar, ...): drop them here, put them back into R below.
                t2 = t2.replaceAll(/(?s)<declare-styleable name="(\w+)">(.*?)<\/declare-styleable>/) { all, String sname, String body ->
                    def b2 = body.replaceAll(/<attr\s+name="android:(\w+)"[^>]*?(\/>|>.*?<\/attr>)/) { m, String an, rest ->
                        if (fwAttrs.contains(an)) return m
                        new File(dir, 'stripped.txt') << "${sname} ${an}\n"; return ''
                    }
                    "<declare-styleable name=\"${sname}\">${b2}</declare-styleable>"
                }
                t2 = t2.replaceAll(/(?s)<item name="android:(\w+)">.*?<\/item>/) { m, String an -> fwAttrs.contains(an) ? m : '' }
                if (t2 != t) x.setText(t2, 'UTF-8')
            }
        }
        // Jars in libs/ (emoji2 has one) go into the classes.jar that Maven sees.
        def libs = new File(dir, 'libs')
        if (libs.isDirectory() && libs.list().any { it.endsWith('.jar') }) {
            def merged = new File(dir, 'classes-merged.jar')
            def seen = [] as Set
            new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
                ([new File(dir, 'classes.jar')] + libs.listFiles().findAll { it.name.endsWith('.jar') }).findAll { it.exists() }.each { j ->
                    new ZipFile(j).withCloseable { z ->
                        z.entries().each { e ->
                            if (e.directory || !seen.add(e.name)) return
                            zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
                            z.getInputStream(e).withCloseable { zos << it }
                            zos.closeEntry()
                        }
                    }
                }
            }
            new File(dir, 'classes.jar').delete()
            merged.renameTo(new File(dir, 'classes.jar'))
        }
        stamp.text = a.toString()
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) { // an AAR without code: give Maven an empty jar
        new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
    }
    a.file = classes
    a.artifactHandler = handler
    def res = new File(dir, 'res')
    if (a.scope != 'test' && res.isDirectory() && res.list().length > 0) {
        def pkg = new XmlSlurper().parse(new File(dir, 'AndroidManifest.xml')).@package.text()
        libRes << [pkg, res, a]
    }
}
log.info("android-prep: ${project.artifacts.count { it.artifactHandler.is(handler) }} AARs on the class path, ${libRes.size()} with res/")

// ---------- 2. public.xml / ids.xml from the hand-written R.java ----------
def rIds = [:]   // type -> [name: id]
def cur = null
rJava.eachLine { line ->
    def m = line =~ /static final class (\w+)/
    if (m.find()) { cur = m.group(1); rIds[cur] = [:]; return }
    m = line =~ /static final int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+)\s*;/
    if (m.find() && cur && cur != 'styleable') rIds[cur][m.group(1)] = Long.decode(m.group(2)) as int
}
def present = [:].withDefault { [] as Set }   // type -> names defined in res/
def usedIds = [] as Set
def valueTags = [string: 'string', color: 'color', dimen: 'dimen', bool: 'bool', integer: 'integer', style: 'style',
                 attr: 'attr', plurals: 'plurals', array: 'array', 'string-array': 'array', 'integer-array': 'array',
                 drawable: 'drawable', fraction: 'fraction']
// A library may define a name that R.java pins too (id/text, attr/circleRadius): it is pinned like the app's own.
([resDir] + libRes.collect { it[1] }).findAll { it.isDirectory() }.each { rd -> rd.eachDir { d ->
    def type = d.name.split('-')[0]
    d.eachFile { f ->
        if (type == 'values') {
            if (!f.name.endsWith('.xml') || f.name == 'public.xml') return
            def xml = new XmlSlurper().parse(f)
            xml.children().each { e ->
                def tag = e.name(); def name = e.@name.text()
                if (tag == 'item') present[e.@type.text()] << name
                else if (tag == 'declare-styleable') e.attr.each { at -> if (!at.@name.text().contains(':')) present['attr'] << at.@name.text() }
                else if (valueTags[tag]) present[valueTags[tag]] << name
                // an <enum>/<flag> value of an attr becomes an id of its own
                (tag == 'declare-styleable' ? e.attr : (tag == 'attr' ? [e] : [])).each { at ->
                    at.children().each { v -> if (v.name() in ['enum', 'flag']) present['id'] << v.@name.text() }
                }
            }
        } else {
            present[type] << f.name.replaceFirst(/(\.9)?\.[^.]+$/, '')
            if (f.name.endsWith('.xml')) (f.text =~ /@\+id\/(\w+)/).each { usedIds << it[1] }
        }
    }
} }
usedIds.each { present['id'] << it }
def genRes = new File(target, 'generated-res/aapt-public')
new File(genRes, 'values').mkdirs()
// Debian's aapt (v1) insists that attr is the first type (0x7f01), where R.java has anim: so attr and anim are
// not pinned. No code reads R.attr or R.anim (the layouts and styles refer to them by name).
def unpinned = ['attr', 'anim', 'styleable'] as Set
def pinned = 0, skipped = 0
new File(genRes, 'values/public.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    rIds.each { type, names ->
        if (type in unpinned) return
        names.each { name, id ->
            if (present[type].contains(name)) { w << "  <public type=\"${type}\" name=\"${name}\" id=\"0x${Integer.toHexString(id)}\"/>\n"; pinned++ }
            else skipped++
        }
    }
    w << '</resources>\n'
}
// aapt checks public.xml before it compiles layouts, so an id made only by @+id/ counts as "not defined": declare them.
new File(genRes, 'values/ids.xml').withWriter('UTF-8') { w ->
    w << '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n'
    present['id'].findAll { rIds['id']?.containsKey(it) }.each { w << "  <item type=\"id\" name=\"${it}\"/>\n" }
    w << '</resources>\n'
}
log.info("android-prep: public.xml pins ${pinned} ids of ${rJava.name}; ${skipped} R entries have no resource in res/ and are left out")

// ---------- 3. aapt ----------
// Merge app res + generated public/ids into one dir (aapt takes <public> only from the first -S).
def merged = new File(target, 'merged-res'); merged.deleteDir()
def copyTree = { File from, File to ->
    from.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        def out = new File(to, from.toPath().relativize(f.toPath()).toString())
        out.parentFile.mkdirs(); out.bytes = f.bytes
    }
}
copyTree(resDir, merged)
copyTree(genRes, merged)
def rOut = new File(target, 'aapt-r'); rOut.deleteDir(); rOut.mkdirs()
def symDir = new File(target, 'aapt-symbols'); symDir.mkdirs()
def apk = new File(target, 'resources.ap_')
// aapt writes R.txt (--output-text-symbols) only together with an R.java (-J): that R.java goes to a folder
// that is never compiled, so the hand-written R stays the only one of the app package.
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', framework, '-F', apk.path, '--output-text-symbols', symDir.path, '-J', symDir.path,
           '-S', merged.path]
libRes.each { cmd += ['-S', it[1].path] }
new File(target, 'aapt-command.txt').text = cmd.join(' ')
def p = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
p.waitForProcessOutput(out, err)
if (out) log.info(out.toString())
if (p.exitValue() != 0) { log.error(err.toString()); throw new RuntimeException("aapt failed (${p.exitValue()}), command in target/aapt-command.txt") }
if (err) log.warn(err.toString())

// Merged symbols: "type/name" -> final id
def finalIds = [:]
new File(symDir, 'R.txt').eachLine { l ->
    def m = l =~ /^int (\w+) (\w+) (0x[0-9a-f]+)$/
    if (m.find() && m.group(1) != 'styleable') finalIds["${m.group(1)}/${m.group(2)}"] = Long.decode(m.group(3)) as int
}
// Check: every resource of the hand-written R that exists in res/ got exactly its id.
def bad = []
rIds.each { type, names -> if (!(type in unpinned)) names.each { name, id ->
    def got = finalIds["${type}/${name}"]
    if (got != null && got != id) bad << "${type}/${name}: R.java 0x${Integer.toHexString(id)}, aapt 0x${Integer.toHexString(got)}"
} }
if (bad) throw new RuntimeException("ids differ from ${rJava.name}: ${bad}")

// One R class per AAR package, from that AAR's R.txt, with the final ids (like the Android Gradle plugin does).
def byPkg = [:].withDefault { [] }
def missing = []
project.artifacts.findAll { it.artifactHandler.is(handler) && new File(it.file.parentFile, 'R.txt').length() > 0 }.each { a ->
    def pkg = new XmlSlurper().parse(new File(a.file.parentFile, 'AndroidManifest.xml')).@package.text()
    if (pkg != appPackage) byPkg[pkg] << new File(a.file.parentFile, 'R.txt')
}
byPkg.each { pkg, rtxts ->
    def classes = new TreeMap().withDefault { new TreeMap() }   // type -> name -> java text
    rtxts.each { rtxt ->
        // An AAR's R.txt holds 0x0 for its own ids; a styleable array keeps only framework ids. Which attr sits
        // at which index is told by the "int styleable <Styleable>_<attr> <index>" lines.
        def lines = rtxt.readLines()
        def arrays = [:]   // styleable -> [ids as in R.txt]
        lines.each { l ->
            def m = l =~ /^int\[\] styleable (\w+) \{ ?(.*?) ?\}$/
            if (m.find()) arrays[m.group(1)] = m.group(2).trim() ? m.group(2).split(',')*.trim().collect { Long.decode(it) as int } : []
        }
        def children = [:].withDefault { [:] }   // styleable -> index -> attr field suffix
        def plain = []
        lines.each { l ->
            def m = l =~ /^int (\w+) (\w+) (\S+)$/
            if (!m.find()) return
            if (m.group(1) == 'styleable') {
                def sname = arrays.keySet().findAll { m.group(2).startsWith(it + '_') }.max { it.length() }
                if (sname == null) return
                children[sname][Integer.parseInt(m.group(3))] = m.group(2).substring(sname.length() + 1)
            } else plain << [m.group(1), m.group(2)]
        }
        arrays.each { sname, ids ->
            def fin = (0..<ids.size()).collect { i ->
                def attr = children[sname][i]
                if (ids[i] != 0) return ids[i]                       // framework attr, id given
                def v = finalIds["attr/${attr}"]
                if (v == null) { missing << "${pkg}:attr/${attr}"; v = 0 }
                v
            }
            def sorted = (0..<fin.size()).toList().sort { fin[it] }    // obtainStyledAttributes wants them ascending
            classes['styleable'][sname] = "public static final int[] ${sname} = { ${sorted.collect { '0x' + Integer.toHexString(fin[it]) }.join(', ')} };"
            sorted.eachWithIndex { oldIdx, newIdx ->
                def attr = children[sname][oldIdx]
                if (attr != null) classes['styleable']["${sname}_${attr}"] = "public static final int ${sname}_${attr} = ${newIdx};"
            }
        }
        plain.each { type, name ->
            def v = finalIds["${type}/${name}"]
            if (v == null) { missing << "${pkg}:${type}/${name}"; v = 0 }
            classes[type][name] = "public static final int ${name} = 0x${Integer.toHexString(v)};"
        }
    }
    def f = new File(rOut, pkg.replace('.', '/') + '/R.java'); f.parentFile.mkdirs()
    f.withWriter('UTF-8') { w ->
        w << "package ${pkg};\n\npublic final class R {\n"
        classes.each { type, fields -> w << "  public static final class ${type} {\n"; fields.values().each { w << "    ${it}\n" }; w << "  }\n" }
        w << "}\n"
    }
}
if (missing) log.warn("android-prep: ${missing.size()} symbols of AAR R.txt files are not in the linked resources (given 0), e.g. ${missing.take(5)}")
project.addCompileSourceRoot(rOut.path)
log.info("android-prep: ${apk} written; R.java for ${byPkg.size()} AAR packages in ${rOut}; all ${rIds.values().sum { it.size() }} ids of ${rJava.name} that exist in res/ match")
