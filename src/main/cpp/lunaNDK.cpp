// lunaNDK: the physics world behind com.lormemex.sensorball.PhysicsController, over Box2D 2.4.
// The game passes positions and radii in screen pixels; the world holds them in metres, perMetres
// pixels to a metre. Each body gets the next id of its world, kept in its user data.
#include <jni.h>
#include <box2d/box2d.h>
#include <vector>

static b2World *world = nullptr;
static float perMetres = 1;
static std::vector<b2Body *> bodies;  // by id; null once destroyed

static int addBody(b2BodyType type, float x, float y) {
    b2BodyDef def;
    def.type = type;
    def.position.Set(x / perMetres, y / perMetres);
    b2Body *body = world->CreateBody(&def);
    body->GetUserData().pointer = bodies.size();
    bodies.push_back(body);
    return (int) bodies.size() - 1;
}

static b2Body *bodyOf(int id) {
    return id >= 0 && id < (int) bodies.size() ? bodies[id] : nullptr;
}

static void addCircle(int id, float radius, float density, float friction, bool sensor) {
    b2CircleShape shape;
    shape.m_radius = radius / perMetres;
    b2FixtureDef fixture;
    fixture.shape = &shape;
    fixture.density = density;
    fixture.friction = friction;
    fixture.isSensor = sensor;
    bodies[id]->CreateFixture(&fixture);
}

#define JNI(name) JNIEXPORT JNICALL Java_com_lormemex_sensorball_PhysicsController_##name

extern "C" {

void JNI(createWorld)(JNIEnv *, jobject, jfloat gravityX, jfloat gravityY, jfloat perMetresValue) {
    world = new b2World(b2Vec2(gravityX, gravityY));
    perMetres = perMetresValue;
    bodies.clear();
}

void JNI(destroyWorld)(JNIEnv *, jobject) {
    delete world;
    world = nullptr;
    bodies.clear();
}

void JNI(setGravity)(JNIEnv *, jobject, jfloat gravityX, jfloat gravityY) {
    world->SetGravity(b2Vec2(gravityX, gravityY));
}

void JNI(step)(JNIEnv *, jobject, jfloat timeStep, jint velocityIterations, jint positionIterations) {
    world->Step(timeStep, velocityIterations, positionIterations);
}

jint JNI(createCircle)(JNIEnv *, jobject, jfloat x, jfloat y, jfloat radius, jfloat density,
                       jfloat friction, jboolean isDynamic) {
    int id = addBody(isDynamic ? b2_dynamicBody : b2_staticBody, x, y);
    addCircle(id, radius, density, friction, false);
    return id;
}

// A static circle that bodies pass into: its contacts are reported, never resolved.
jint JNI(createTarget)(JNIEnv *, jobject, jfloat x, jfloat y, jfloat radius) {
    int id = addBody(b2_staticBody, x, y);
    addCircle(id, radius, 0, 0, true);
    return id;
}

// Walls along polylines of x,y pairs; a single value equal to marker ends one polyline.
void JNI(createSkeleton)(JNIEnv *env, jobject, jfloatArray input, jint inputSize, jint marker) {
    std::vector<float> points(inputSize);
    env->GetFloatArrayRegion(input, 0, inputSize, points.data());
    b2Body *body = bodies[addBody(b2_staticBody, 0, 0)];
    bool started = false;
    b2Vec2 last;
    for (int i = 0; i < inputSize;) {
        if (points[i] == marker) {
            started = false;
            i++;
            continue;
        }
        if (i + 1 >= inputSize) break;
        b2Vec2 point(points[i] / perMetres, points[i + 1] / perMetres);
        i += 2;
        if (started && b2DistanceSquared(last, point) > b2_linearSlop * b2_linearSlop) {
            b2EdgeShape edge;
            edge.SetTwoSided(last, point);
            body->CreateFixture(&edge, 0);
        }
        last = point;
        started = true;
    }
}

jobject JNI(getBodyInfo)(JNIEnv *env, jobject, jobject info, jint index) {
    b2Body *body = bodyOf(index);
    if (body == nullptr) return nullptr;
    jclass type = env->GetObjectClass(info);
    b2Vec2 position = body->GetPosition();
    env->SetFloatField(info, env->GetFieldID(type, "x", "F"), position.x * perMetres);
    env->SetFloatField(info, env->GetFieldID(type, "y", "F"), position.y * perMetres);
    env->SetFloatField(info, env->GetFieldID(type, "angle", "F"), body->GetAngle() * 180 / b2_pi);
    return info;
}

// Writes the ids of the bodies touching body index into keeper.contactIds, then -1.
void JNI(getCollisions)(JNIEnv *env, jobject, jobject keeper, jint index) {
    jintArray array = (jintArray) env->GetObjectField(
        keeper, env->GetFieldID(env->GetObjectClass(keeper), "contactIds", "[I"));
    jsize size = env->GetArrayLength(array);
    std::vector<jint> ids;
    b2Body *body = bodyOf(index);
    for (b2ContactEdge *edge = body ? body->GetContactList() : nullptr;
         edge != nullptr && (jsize) ids.size() + 1 < size; edge = edge->next) {
        if (edge->contact->IsTouching()) ids.push_back((jint) edge->other->GetUserData().pointer);
    }
    if ((jsize) ids.size() < size) ids.push_back(-1);
    env->SetIntArrayRegion(array, 0, ids.size(), ids.data());
}

void JNI(destroyBody)(JNIEnv *, jobject, jint index) {
    b2Body *body = bodyOf(index);
    if (body == nullptr) return;
    world->DestroyBody(body);
    bodies[index] = nullptr;
}

}
