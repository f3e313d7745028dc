R = com/brarelix/barista/R
FRAMEWORK = /usr/share/android-framework-res/framework-res.apk

# The check: the committed R.java and aapt2's R must hold the same constants.
test: target/barista.apk
	rm -rf target/committed target/linked
	javac -d target/committed src/main/java/$(R).java
	javac -d target/linked target/java/$(R).java
	for d in committed linked; do javap -constants target/$$d/$(R)\$$*.class \
	  | grep -E 'class|static final' > target/$$d.txt || exit 1; done
	diff target/committed.txt target/linked.txt

# Always linked anew, so that a removed resource is seen too.
.PHONY: test target/barista.apk
target/barista.apk:
	rm -rf target/res.zip target/java
	mkdir -p target/java
	aapt2 compile --dir src/main/res -o target/res.zip
	aapt2 link -I $(FRAMEWORK) --manifest src/main/AndroidManifest.xml --java target/java -o $@ target/res.zip
