// Runs in Maven's initialize phase (gmavenplus). Android's build does this with Gradle: it puts the classes of
// each AAR dependency on the class paths, compiles the app's resources together with the libraries' into one
// resource table with Debian's aapt, writes the libraries' R classes, and tells Robolectric where all of it is.
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile
import java.util.zip.ZipOutputStream

def base = project.basedir
def target = new File(project.build.directory)

def handler = new DefaultArtifactHandler('aar')
handler.addedToClasspath = true
handler.extension = 'aar'
handler.language = 'java'

def libs = []
project.artifacts.each { a ->
    if (a.type != 'aar' && !a.file?.name?.endsWith('.aar')) return
    def dir = new File(target, "aars/${a.groupId}_${a.artifactId}")
    def stamp = new File(dir, '.from')
    if (!stamp.exists() || stamp.text != a.file.path) {
        dir.deleteDir()
        dir.mkdirs()
        new ZipFile(a.file).withCloseable { zip ->
            zip.entries().each { e ->
                if (e.directory) return
                def f = new File(dir, e.name)
                f.parentFile.mkdirs()
                f.withOutputStream { it << zip.getInputStream(e) }
            }
        }
        stamp.text = a.file.path
    }
    def classes = new File(dir, 'classes.jar')
    if (!classes.exists()) new ZipOutputStream(new FileOutputStream(classes)).close()
    a.file = classes
    a.artifactHandler = handler
    def manifest = new File(dir, 'AndroidManifest.xml')
    if (manifest.exists()) libs << [pkg: (manifest.text =~ /package="([^"]+)"/)[0][1], res: new File(dir, 'res')]
}

// Library resources, less what this aapt (API 29 framework) can't link.
def libRes = new File(target, 'lib-res')
libRes.deleteDir()
def resDirs = []
libs.eachWithIndex { lib, i ->
    if (!lib.res.isDirectory()) return
    def out = new File(libRes, "$i")
    lib.res.eachFileRecurse { f ->
        if (f.isDirectory()) return
        def kind = f.parentFile.name
        if (kind =~ /-v(3[0-9])\b/) return
        def text = f.name.endsWith('.xml') ? f.getText('UTF-8') : null
        if (text != null && text =~ /android:(lStar|[a-zA-Z]*Compat[a-zA-Z]*)\b/ && !kind.startsWith('values')) return
        def dest = new File(out, "$kind/${f.name}")
        dest.parentFile.mkdirs()
        if (text != null) {
            dest.setText(text.replaceAll(/\s*<attr name="android:lStar"\s*\/>/, '').replaceAll(/\s*<item name="android:lStar">[^<]*<\/item>/, '')
                    .replaceAll(/<id name="([^"]+)"\s*\/>/, '<item name="$1" type="id"/>'), 'UTF-8')
        } else {
            dest.bytes = f.bytes
        }
    }
    if (out.exists()) resDirs << out
}

def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors', '-M', "$base/src/main/AndroidManifest.xml",
           '-S', "$base/src/main/res"]
resDirs.each { cmd += ['-S', it.path] }
cmd += ['-A', "$base/src/main/assets", '-I', project.properties['framework.res'], '-F', "$target/app.ap_", '-J', gen.path, '-m',
        '--non-constant-id']
def pkgs = libs*.pkg.unique() - ['app.web.stillrecalled']
if (pkgs) cmd += ['--extra-packages', pkgs.join(':')]
def proc = cmd.execute()
def err = new StringBuilder()
proc.waitForProcessOutput(new StringBuilder(), err)
if (proc.exitValue() != 0) throw new RuntimeException("aapt failed:\n$err")
// The app's own R is the first commit's src/main/java/app/web/stillrecalled/R.java, pinned by res/values/public.xml.
new File(gen, 'app/web/stillrecalled/R.java').delete()

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = """android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$target/app.ap_
android_custom_package=app.web.stillrecalled
"""
