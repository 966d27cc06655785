// Build glue, run by gmavenplus at initialize. AndroidX POMs do not resolve under Maven, so the libraries
// below are fetched one by one, with no transitive dependencies; each AAR is unpacked, its classes.jar put
// on the class paths, and Debian's aapt makes target/resources.ap_ and the R classes from all the res folders.
import java.util.zip.ZipFile
import org.apache.maven.artifact.handler.manager.ArtifactHandlerManager
import org.eclipse.aether.RepositorySystem
import org.eclipse.aether.artifact.DefaultArtifact
import org.eclipse.aether.resolution.ArtifactRequest

// group:version:artifacts, each an AAR unless it ends in @jar
def libraries = [compile: '''
androidx.activity:1.9.3:activity activity-compose activity-ktx
androidx.annotation:1.4.1:annotation-experimental
androidx.annotation:1.8.1:annotation-jvm@jar
androidx.arch.core:2.2.0:core-common@jar core-runtime
androidx.autofill:1.0.0:autofill
androidx.collection:1.4.4:collection-jvm@jar
androidx.collection:1.2.0:collection-ktx@jar
androidx.compose.animation:1.7.6:animation-android animation-core-android
androidx.compose.foundation:1.7.6:foundation-android foundation-layout-android
androidx.compose.material:1.7.6:material-icons-core-android material-icons-extended-android material-ripple-android
androidx.compose.material3:1.3.1:material3-android
androidx.compose.runtime:1.7.6:runtime-android runtime-saveable-android
androidx.compose.ui:1.7.6:ui-android ui-geometry-android ui-graphics-android ui-text-android ui-unit-android ui-util-android
androidx.concurrent:1.2.0:concurrent-futures@jar
androidx.core:1.13.1:core core-ktx
androidx.customview:1.0.0:customview-poolingcontainer
androidx.emoji2:1.3.0:emoji2
androidx.graphics:1.0.1:graphics-path
androidx.interpolator:1.0.0:interpolator
androidx.lifecycle:2.8.7:lifecycle-common-jvm@jar lifecycle-common-java8@jar lifecycle-livedata-core lifecycle-process lifecycle-runtime-android lifecycle-runtime-compose-android lifecycle-runtime-ktx-android lifecycle-viewmodel-android lifecycle-viewmodel-ktx lifecycle-viewmodel-savedstate
androidx.profileinstaller:1.3.1:profileinstaller
androidx.savedstate:1.2.1:savedstate savedstate-ktx
androidx.startup:1.1.1:startup-runtime
androidx.tracing:1.1.0:tracing
androidx.versionedparcelable:1.1.1:versionedparcelable
org.jetbrains.kotlinx:1.8.1:kotlinx-coroutines-core-jvm@jar kotlinx-coroutines-android@jar
''', test: '''
androidx.compose.ui:1.7.6:ui-test-android ui-test-junit4-android
androidx.concurrent:1.2.0:concurrent-futures-ktx@jar
androidx.test:1.7.0:core runner
androidx.test:1.8.0:monitor
androidx.test.ext:1.3.0:junit
androidx.test.services:1.6.0:storage
androidx.test.espresso:3.7.0:espresso-core espresso-idling-resource
org.hamcrest:1.3:hamcrest-library@jar
org.jetbrains.kotlinx:1.8.1:kotlinx-coroutines-test-jvm@jar
''']

def repositories = session.container.lookup(RepositorySystem)
def jarHandler = session.container.lookup(ArtifactHandlerManager).getArtifactHandler('jar')
def target = project.build.directory
def resFolders = ["$project.basedir/src/main/res"], packages = [], jarArtifacts = []
libraries.each { scope, lines -> lines.trim().eachLine { line ->
    def (group, version, names) = line.split(':')
    names.split(' ').each { name ->
        def (id, type) = (name + '@aar').split('@')
        def request = new ArtifactRequest(new DefaultArtifact(group, id, type, version), project.remoteProjectRepositories, null)
        def file = repositories.resolveArtifact(session.repositorySession, request).artifact.file
        def jars = [file]
        if (type == 'aar') {
            def dir = new File("$target/aar/$group/$id"), res = new File(dir, 'res')
            if (!dir.exists()) {
                def zip = new ZipFile(file)
                zip.entries().findAll { !it.directory }.each { entry ->
                    def out = new File(dir, entry.name)
                    out.parentFile.mkdirs()
                    out.bytes = zip.getInputStream(entry).bytes
                }
                zip.close()
                // aapt v1 reads neither the API 31 attribute android:lStar nor the <id name="x"/> shorthand.
                if (res.exists()) res.eachFileRecurse { if (it.name.endsWith('.xml')) it.text = it.text.replaceAll(/.*android:lStar.*\n/, '').replace('<id name=', '<item type="id" name=') }
            }
            jars = [new File(dir, 'classes.jar'), *(new File(dir, 'libs').listFiles() ?: [])]
            if (res.exists()) resFolders << res.path
            packages << (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        }
        jars.eachWithIndex { jar, i ->
            def artifact = new org.apache.maven.artifact.DefaultArtifact(group, i ? "$id-$jar.name" : id, version, scope, 'jar', null, jarHandler)
            artifact.file = jar
            jarArtifacts << artifact
        }
    }
}}

// Each plugin re-filters the resolved set, so the jars join that set. Robolectric brings two of the AARs as
// such; their unpacked jars take their place.
project.resolvedArtifacts = project.@resolvedArtifacts.findAll { it.type != 'aar' } + jarArtifacts

def generated = new File("$target/generated-sources/r")
generated.mkdirs()
def aapt = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', "$project.basedir/src/main/AndroidManifest.xml",
            '-I', '/usr/share/android-framework-res/framework-res.apk', *resFolders.collectMany { ['-S', it] },
            '-F', "$target/resources.ap_", '-J', generated.path, '--extra-packages', packages.unique().join(':')].execute()
aapt.waitForProcessOutput(System.out, System.err)
if (aapt.exitValue()) throw new IllegalStateException('aapt failed')
project.addCompileSourceRoot(generated.path)
